/*
 * Shows a GDT unified banner at the bottom of the host activity's window and rebuilds the banner
 * view on create, resume and refresh. addContainer adds a bottom-aligned FrameLayout to the decor
 * view. getBanner then destroys any previous banner, detaches it from that container, builds a new
 * one and schedules it to be attached two seconds later through the main-thread handler. The
 * attach happens only if the activity's class name still matches
 * SdkController.currentActivityClassPath when the task runs. Receive, exposure and click callbacks
 * report ADS_SHOW, ADS_EXPOSURE and ADS_CLICK events tagged GDT and BANNER.
 */
package com.lorvibex.sdk.gdt.view.normal;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.base.LifeCycle;
import com.lorvibex.sdk.common.entity.Const;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GDTBannerLifeCycle extends LifeCycle {

    private static final String TAG = GDTBannerLifeCycle.class.getSimpleName();
    /**
     * Bound to the main looper so the delayed attach runs on the UI thread. It is set to null in
     * onDestroy, after which show schedules nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so this object does not keep the view tree alive; once the reference is cleared,
     * optContainer does nothing.
     */
    public WeakReference<FrameLayout> containerWR;
    // 创建UnifiedBannerView 为了可以多次使用 这里定义为全局变量
    private UnifiedBannerView bv;

    /**
     * addContainer must run before getBanner, because getBanner's attach step goes through
     * containerWR and is skipped while containerWR is null.
     */
    @Override
    public void onCreate(Activity activity) {
        addContainer(activity);
        getBanner(activity).loadAD();
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        getBanner(activity).loadAD();
    }

    @Override
    public void doRefresh(Activity activity) {
        getBanner(activity).loadAD();
    }

    /**
     * Recomputes the banner size from the current display width, for example after rotation; does
     * nothing before the first banner exists.
     */
    @Override
    public void onConfigurationChanged(Activity activity) {
        if (bv != null) {
            bv.setLayoutParams(getUnifiedBannerLayoutParams(activity));
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (bv != null) {
            bv.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private UnifiedBannerView getBanner(final Activity activity) {

        // The old view is taken out of the container before it is destroyed, so the container does
        // not keep holding a destroyed banner.
        if (bv != null) {
            optContainer(activity, "remove");
            bv.destroy();
        }

        bv = new UnifiedBannerView(activity, Const.GDT_APP_ID, Const.GDT_BANNER_POSID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                Log.e(TAG, "onNoAD -> " + msg);
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "BANNER");
                SdkController.onEvent("ADS_SHOW", map);
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "onADExposure");
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "BANNER");
                SdkController.onEvent("ADS_EXPOSURE", map);
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "onADClicked : " + (bv.getExt() != null ? bv.getExt().get("clickUrl") : ""));
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "BANNER");
                SdkController.onEvent("ADS_CLICK", map);
            }

            @Override
            public void onADLeftApplication() {
                Log.i(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i(TAG, "onADCloseOverlay");
            }
        });
        // 0 turns off automatic refresh, so new ads arrive only through onCreate, onResume and
        // doRefresh.
        bv.setRefresh(0); // 0 不自动
        // 需要对view进行处理
        optContainer(activity, "addView");

        return bv;
    }

    /**
     * view添加到container
     */
    private void addContainer(Activity activity) {
        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM;
        frameLayout.setLayoutParams(params);
        // The decor view is cast to FrameLayout so the Gravity.BOTTOM in the container's params
        // pins the banner strip to the bottom of the window, drawn over the activity content.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.addView(frameLayout);
        containerWR = new WeakReference<>(frameLayout);
    }

    /**
     * view从container移除or添加
     */
    private void optContainer(Activity activity, String optType) {
        if (containerWR != null) {
            FrameLayout container = containerWR.get();
            if (container != null) {
                switch (optType) {
                    case "remove":
                        container.removeView(bv);
                        break;
                    case "addView":
                        show(activity, container);
                        break;
                }
            }
        }
    }

    private void show(final Activity activity, final FrameLayout container) {
        if (handler == null) {
            return;
        }
        // Delayed by 2000 ms. bv is read when the task runs, so the task adds whichever banner is
        // current at that moment, not necessarily the one this call created.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Attaches only while this activity is still the one recorded as current, so a
                    // banner built for a page the user has left is not added to it.
                    if (activity.getClass().getName().equals(SdkController.currentActivityClassPath)) {
                        container.addView(bv, getUnifiedBannerLayoutParams(activity));
                    }
                } catch (IllegalStateException e) {
                    // addView throws IllegalStateException when the view already has a parent.
                    // Removing the banner from this container first and retrying handles the case
                    // where that parent is this same container.
                    container.removeView(bv);
                    if (activity.getClass().getName().equals(SdkController.currentActivityClassPath)) {
                        container.addView(bv, getUnifiedBannerLayoutParams(activity));
                    }
                }
            }
        }, 2000);
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Width is the full display width and height keeps a 6.4:1 ratio. For example, a
        // 1080-pixel-wide display gives 1080 / 6.4 = 168.75, rounded to 169 pixels.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

}
