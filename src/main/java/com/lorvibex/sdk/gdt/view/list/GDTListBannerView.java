/*
 * Places a banner ad into a QTFrameLayout at full screen width and reports its exposures and
 * clicks as events through SdkController. Every insert or refresh first destroys and removes the
 * banners already in the container. It then builds a new banner, attaches it and starts loading,
 * so the container ends up holding one banner from this class. onDestroy is the teardown for the
 * host, and the removal step reuses it.
 */
package com.lorvibex.sdk.gdt.view.list;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.entity.Const;
import com.lorvibex.sdk.common.view.QTFrameLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GDTListBannerView {
    private static final String TAG = GDTListBannerView.class.getSimpleName();
    private static GDTListBannerView instance = null;

    // 双重校验锁单例模式
    public static GDTListBannerView getInstance() {
        if (instance == null) {
            synchronized (GDTListBannerView.class) {
                if (instance == null) {
                    instance = new GDTListBannerView();
                }
            }
        }
        return instance;
    }

    /**
     * insertBanner and refreshBanner run the same steps, and both replace any existing banner with
     * a newly loading one.
     */
    public void insertBanner(Activity activity, QTFrameLayout container) {
        initBanner(activity, container).loadAD();
    }

    public void refreshBanner(Activity activity, QTFrameLayout container) {
        initBanner(activity, container).loadAD();
    }

    /**
     * Destroys the UnifiedBannerView children and takes them out of the container.
     */
    public void onDestroy(QTFrameLayout container) {
        // Walks the children from last to first so that removing one does not shift the indices
        // still to be visited; children of other types stay in place.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof UnifiedBannerView) {
                UnifiedBannerView bv = (UnifiedBannerView) container.getChildAt(i);
                bv.destroy();
                container.removeView(bv);
            }
        }
    }

    private UnifiedBannerView initBanner(Activity activity, QTFrameLayout container) {
        // Old banners are destroyed before the new one is created, so a refresh never leaves two
        // in the container.
        optContainer(activity, container, null, "remove");
        UnifiedBannerView bv = new UnifiedBannerView(activity, Const.GDT_APP_ID, Const.GDT_BANNER_POSID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Log.e(TAG, "onNoAD -> " + msg);
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "onADExposure");
                // Exposure and click events carry the same platform and type tags and differ only
                // in the event name.
                Map<String, String> map = new HashMap<>();
                map.put("ADS_PLATFORM", "GDT");
                map.put("ADS_TYPE", "BANNER");
                SdkController.onEvent("ADS_SHOW", map);
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "onADClicked");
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
        bv.setRefresh(0);
        // With a null container the banner is still created and loading still starts, but it is
        // never attached.
        optContainer(activity, container, bv, "addView");
        return bv;
    }

    private void optContainer(Activity activity, QTFrameLayout container, UnifiedBannerView bv, String optType) {
        // Only "addView" and "remove" act; any other optType does nothing, and so does a null
        // container.
        if (container == null) return;
        switch (optType) {
            case "addView":
                show(activity, container, bv);
                break;

            case "remove":
                onDestroy(container);
                break;

            default:
                break;
        }
    }

    private void show(Activity activity, QTFrameLayout container, UnifiedBannerView bv) {
        try {
            container.addView(bv, getUnifiedBannerLayoutParams(activity));
        } catch (IllegalStateException e) {
            onDestroy(container);
            container.addView(bv, getUnifiedBannerLayoutParams(activity));
        }
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height keeps a 6.4:1 width-to-height ratio: a screen 1080 px wide gives 1080 / 6.4 =
        // 168.75, rounded to 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }
}
