/*
 * Keeps a pool of native express ad views for each activity class and hands them out one at a time
 * to list rows, reloading as the pool runs out. onCreate starts the first load. The SDK listener
 * files each loaded batch under the activity's class name, replacing the previous batch, and
 * retries failed loads a limited number of times. getAdView walks the list with a cursor that all
 * activities share and requests a new batch after the last slot, and returnNativeAdView renders
 * whatever it hands out. shouldShowAd and unNeedAdsItemAdapter hold the row placement rules,
 * driven by settings read from the game classes.
 */
package com.lorvibex.sdk.gdt.view.list;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.teldavel.game.api.GameView;
import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.base.LifeCycle;
import com.lorvibex.sdk.common.entity.Const;
import com.lorvibex.sdk.gdt.view.listener.CustomNativeExpressADListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GDTListNativeADViews extends LifeCycle {
    private static GDTListNativeADViews instance = null;
    private static String TAG = GDTListNativeADViews.class.getSimpleName();

    /**
     * Counts failed loads for the retry limit in onNoAD; it is static and is reset only when the
     * limit is hit.
     */
    private static int onNoAdTime = 0;

    /**
     * Number of ads requested per batch; getAdView also treats it as the cursor value at which to
     * reload.
     */
    private int loadADCount = 7;
    /**
     * Keyed by the activity's class name, so two instances of the same activity class share one
     * list.
     */
    private HashMap<String, List<NativeExpressADView>> activityAdViewsMap;
    /**
     * Index of the next view to hand out, held in a single cursor shared across every activity
     * key.
     */
    private int currentShowingPosition = 0;

    public static GDTListNativeADViews getInstance() {
        if (instance == null) {
            synchronized (GDTListNativeADViews.class) {
                if (instance == null) {
                    instance = new GDTListNativeADViews();
                }
            }
        }
        return instance;
    }

    public GDTListNativeADViews() {
        activityAdViewsMap = new HashMap<>();
    }

    @Override
    public void onCreate(Activity activity) {
        initNativeExpressAD(activity);
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void doRefresh(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Between this loop and clearNativeAdMap each view of the list is destroyed once: here the
        // views still in a row, there the views without a parent.
        List<NativeExpressADView> shown = activityAdViewsMap.get(activity.getClass().getName());
        if (shown != null) {
            // clearNativeAdMap skips views still in rows; they go with the activity
            for (NativeExpressADView nativeExpressADView : shown) {
                if (nativeExpressADView.getParent() != null) nativeExpressADView.destroy();
            }
        }
        clearNativeAdMap(activity.getClass().getName());
    }

    @Override
    public void onConfigurationChanged(Activity activity) {
    }

    // initializing the ADS
    private void initNativeExpressAD(Activity activity) {
        // Captured by the listener so a batch that arrives later is filed under the activity that
        // asked for it.
        final String classPath = activity.getClass().getName();
        String appId = Const.GDT_APP_ID;
        String gameNativeDefaultId = GameView.getGameNativeDefaultId();
        Log.d(TAG, "game native id: " + gameNativeDefaultId);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appId, gameNativeDefaultId,
                new CustomNativeExpressADListener() {
                    /**
                     * 加载广告结果
                     *
                     * @param list 广告的list
                     */
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // A null or empty batch is ignored, and the old list keeps serving.
                        if (list != null && list.size() > 0) {
                            Log.d(TAG, "onADLoaded -> " + list.size() + " classPath: " + classPath);
                            // Views of the previous batch that no row holds are destroyed before
                            // the new batch takes the key; views held by rows stay in their rows.
                            clearNativeAdMap(classPath);
                            activityAdViewsMap.put(classPath, list);
                        }
                    }

                    /**
                     * 广告曝光
                     *
                     * @param nativeExpressADView 广告的实例
                     */
                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADExposure -> " + nativeExpressADView.toString());
                        Map<String, String> map = new HashMap<>();
                        map.put("ADS_PLATFORM", "GDT");
                        map.put("ADS_TYPE", "NATIVE");
                        SdkController.onEvent("ADS_NATIVE_EXPOSURE", map);
                    }

                    /**
                     * 广告点击
                     *
                     * @param nativeExpressADView 广告的实例
                     */
                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADClicked");
                        Map<String, String> map = new HashMap<>();
                        map.put("ADS_PLATFORM", "GDT");
                        map.put("ADS_TYPE", "NATIVE");
                        SdkController.onEvent("ADS_NATIVE_CLICK", map);
                    }

                    /**
                     * 广告关闭
                     *
                     * @param nativeExpressADView 广告的实例
                     */
                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                    }

                    /**
                     * 广告加载失败
                     *
                     * @param adError 错误信息的实例
                     */
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.d(TAG, "onNoAD -> " + adError.getErrorMsg());
                        // Limit the number of reloads after no ad
                        if (onNoAdTime >= 3) {
                            onNoAdTime = 0;
                            return;
                        }
                        // Starting from 0, the first three failures each trigger a new load, and
                        // the fourth resets the count and stops. Success never resets the count,
                        // so earlier failures count toward later limits.
                        onNoAdTime++;
                        // The cursor is rewound before reloading, so hand-out restarts at index 0
                        // of whatever list is stored.
                        currentShowingPosition = 0;
                        getInstance().initNativeExpressAD(activity);
                    }

                });

        nativeExpressAD.loadAD(loadADCount);
    }

    public NativeExpressADView getAdView(Activity activity) {
        try {
            Log.d(TAG, "getAdView -> " + activity.getClass().getName());
            // The lookup uses the class name, the same key that onADLoaded writes.
            List<NativeExpressADView> adList = activityAdViewsMap.get(activity.getClass().getName());
            if (adList != null && adList.size() > 0) {
                Log.d(TAG, "getAdView -> " + adList.size());
                NativeExpressADView nativeExpressADView = adList.get(currentShowingPosition);
                // A view still held by another row is not handed out again
                if (nativeExpressADView.getParent() != null) return null;
                currentShowingPosition++;
                // With loadADCount 7, handing out the seventh view requests a new batch while
                // still returning that view. Until onADLoaded replaces the list, the old list
                // serves from index 0 again, but only views that no row holds.
                if (currentShowingPosition == loadADCount) {
                    Log.d(TAG, "getAdView -> reload ads ...");
                    currentShowingPosition = 0;
                    getInstance().initNativeExpressAD(activity);
                }
                return nativeExpressADView;
            } else {
                return null;
            }
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "getAdView -> reload ads ...");
            currentShowingPosition = 0;
            getInstance().initNativeExpressAD(activity);
            return getAdView(activity);
        }

    }

    /**
     * Returns null whenever getAdView has no free view, so callers get null rather than an empty
     * view.
     */
    public NativeExpressADView returnNativeAdView(Activity activity) {
        NativeExpressADView nativeExpressADView = getAdView(activity);
        if (nativeExpressADView != null) {
            // render() runs on every hand-out, including when a view that has left its row is
            // handed out again.
            nativeExpressADView.render();
            return nativeExpressADView;
        }
        return null;
    }

    private void clearNativeAdMap(String classPath) {
        // Nothing happens for an unknown key; an entry holding an empty list also stays in the
        // map.
        if (!activityAdViewsMap.containsKey(classPath))
            return;
        List<NativeExpressADView> nativeExpressADViews = activityAdViewsMap.get(classPath);
        if (nativeExpressADViews != null && nativeExpressADViews.size() > 0) {
            for (NativeExpressADView nativeExpressADView : nativeExpressADViews) {
                // Views still attached to a row are not destroyed here; onDestroy(Activity)
                // destroys those.
                if (nativeExpressADView.getParent() == null) {
                    nativeExpressADView.destroy();
                }
            }
            activityAdViewsMap.remove(classPath);
        }
    }

    /**
     * Rules in order: excluded adapters never get ads, position 0 gets one only when openZero is
     * on, the custom position always gets one, and otherwise every nonzero multiple of the step
     * does. For example, with openZero off, custom position 3 and step 5, positions 3, 5 and 10
     * show ads while 0 and 4 do not.
     */
    boolean shouldShowAd(String adapterName, int position) {
        if (unNeedAdsItemAdapter(adapterName)) {
            return false;
        }
        if (com.teldavel.game.entity.Const.openZero() && position == 0) {
            return true;
        }
        if (position == com.teldavel.game.entity.Const.getCusPosition()) {
            return true;
        }
        if (position == 0) {
            return false;
        } else if (position % com.teldavel.game.entity.Const.getCusStep() == 0) {
            return true;
        } else {
            return false;
        }
    }

    boolean unNeedAdsItemAdapter(String name) {
        // Exact match of the adapter name against the game's exclusion list.
        if (GameView.getUnNeedAdsItemAdapterList().contains(name)) {
            return true;
        }
        return false;
    }
}
