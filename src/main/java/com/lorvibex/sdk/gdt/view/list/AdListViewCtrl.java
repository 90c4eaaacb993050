/*
 * Decides per list row whether an ad item appears and supplies the native ad view for it, passing
 * both the position rules and the view pool to the GDTListNativeADViews singleton. getListItemView
 * serves adapters that pass a position, while getRecyclerItemView serves view-type adapters where
 * shouldShowAdsItem has already chosen the position.
 */
package com.lorvibex.sdk.gdt.view.list;

import android.app.Activity;
import android.view.View;

public class AdListViewCtrl {
    private static AdListViewCtrl instance = null;
    private static final String TAG = AdListViewCtrl.class.getSimpleName();

    // 单例模式
    public static AdListViewCtrl getInstance() {
        if (instance == null) {
            synchronized (AdListViewCtrl.class) {
                if (instance == null) {
                    instance = new AdListViewCtrl();
                }
            }
        }
        return instance;
    }

    /**
     * 获取广告view
     */
    public View getListItemView(String adapterName, int position, Activity activity) {
        // Returns null for excluded adapters and for positions the rules reject, and also when the
        // pool has no free view.
        if (!GDTListNativeADViews.getInstance().shouldShowAd(adapterName, position)) return null;
        return GDTListNativeADViews.getInstance().returnNativeAdView(activity);
    }

    /**
     * 获取广告view
     */
    public View getRecyclerItemView(String adapterName, Activity activity) {
        // Only the adapter exclusion is checked here, because the position was already judged
        // through shouldShowAdsItem when the view type was picked.
        if (GDTListNativeADViews.getInstance().unNeedAdsItemAdapter(adapterName)) return null;
        return GDTListNativeADViews.getInstance().returnNativeAdView(activity);
    }

    public boolean shouldShowAdsItem(String adapterName, int position) {
        return GDTListNativeADViews.getInstance().shouldShowAd(adapterName, position);
    }
}
