/*
 * Loads a GDT unified interstitial on each doRefresh and shows it as a popup once it has loaded.
 * getIAD releases any previous interstitial, clears adReceived and builds a new one whose
 * onADReceive sets the flag and calls show. show waits two seconds on the main-thread handler. It
 * then shows the ad only if the flag is still set and the activity is still the current one in
 * SdkController. Click, exposure and open callbacks report ADS_CLICK, ADS_EXPOSURE and ADS_SHOW
 * events tagged GDT and INTERACTION.
 */
package com.lorvibex.sdk.gdt.view.normal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.base.LifeCycle;
import com.lorvibex.sdk.common.entity.Const;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GDTInteractionLifeCycle extends LifeCycle {

    private static final String TAG = GDTInteractionLifeCycle.class.getSimpleName();
    private Handler handler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialAD iad;
    /**
     * Set when the current ad is received and cleared when it is replaced, so a delayed show never
     * shows an ad that has not loaded.
     */
    private boolean adReceived = false;

    @Override
    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    /**
     * Each call discards the current interstitial and starts a new load, even if the old ad is
     * still waiting for its delayed show.
     */
    @Override
    public void doRefresh(Activity activity) {
        Log.i(TAG, "doRefresh");
        getIAD(activity).loadAD();
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Activity activity) {
    }

    /**
     * Removing pending callbacks drops a show that is still in its two-second wait. The null
     * handler then stops later onADReceive callbacks from scheduling another.
     */
    @Override
    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
        if (iad != null) {// 广告使用完毕后，一定要将之前的广告释放掉
            iad.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 调用方路由至此
     */
    private UnifiedInterstitialAD getIAD(final Activity activity) {
        // Closes and releases the previous interstitial before the field is pointed at a new one.
        if (iad != null) {
            // close comes before destroy so an interstitial that is still on screen is dismissed
            // before it is released.
            iad.close();
            iad.destroy();
        }
        // Reset here, not in the listener. A delayed task from the previous ad reads this same
        // field, so it sees false until the new ad arrives.
        adReceived = false;
        // 1. 初始化插屏：这一步进行一些初始化的工作，并初始化广告数据
        iad = new UnifiedInterstitialAD(activity, Const.GDT_APP_ID, Const.GDT_UNIFIED_INTERSTION_ID_LARGE_SMALL, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.i(TAG, "广告加载成功!");
                // 广告成功加载后，才可以调用具体的show方法，否则不会有广告的展示
                // 2. 在合适的时机显示插屏
                Log.d(TAG, "eCPM = " + iad.getECPM() + " , eCPMLevel = " + iad.getECPMLevel());
                // Must be set before show is called. The task that show posts checks this flag
                // after 2000 ms and returns without showing if it is false.
                adReceived = true;
                // 执行动作
                show(activity);
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                Log.e(TAG, "onNoAD -> " + msg);
            }

            @Override
            /**
             * 插屏广告被点击时调用
             */
            public void onADClicked() {
                Log.i(TAG, "onADClicked : " + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "INTERACTION");
                SdkController.onEvent("ADS_CLICK", map);
            }

            @Override
            /**
             * 插屏广告展示结束回调
             */
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
            }

            @Override
            /**
             * 当广告曝光时，会回调该方法，直到广告关闭时，该回调只会触发一次
             */
            public void onADExposure() {
                Log.i(TAG, "onADExposure");
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "INTERACTION");
                SdkController.onEvent("ADS_EXPOSURE", map);
            }

            @Override
            /**
             * 当插屏广告打开时调用此方法
             */
            public void onADOpened() {
                Log.i(TAG, "onADOpened");
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "INTERACTION");
                SdkController.onEvent("ADS_SHOW", map);
            }

            @Override
            /**
             * 因广告离开应用时调用此方法
             */
            public void onADLeftApplication() {
                Log.i(TAG, "onADLeftApplication");
            }
        });
        return iad;
    }

    /**
     * 延迟做出动作
     */
    private void show(final Activity activity) {
        if (handler == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Because the field is shared, a refresh between scheduling and running resets it
                // and cancels this show; the newer ad schedules its own show when it arrives.
                if (!adReceived) {
                    Log.i(TAG, "onADReceive 为空,展示失败");
                    return;
                }
                // Any exception from showing is logged and swallowed, so a failed popup does not
                // propagate out of the main-thread task.
                try {
                    showAsPopup(activity);
                } catch (Exception e) {
                    Log.i(TAG, "show fail");
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    /**
     * 当前Activity在前台时以弹窗方式展示插屏
     */
    private void showAsPopup(Activity activity) {
        // Compares class names, so when the user has moved to another activity the ad stays loaded
        // but is not shown.
        if (activity.getClass().getName().equals(SdkController.currentActivityClassPath)) {
            if (iad != null) {
                iad.showAsPopupWindow(); // 插屏对象showAsPopupWindow
            } else {
                Log.i(TAG, "请加载广告后再进行展示!");
            }
        }
    }

    /**
     * Dismisses the current interstitial without releasing it; releasing is left to getIAD and
     * onDestroy.
     */
    private void close() {
        if (iad != null) {
            iad.close();
        } else {
            Log.i(TAG, "广告尚未加载!");
        }
    }


}
