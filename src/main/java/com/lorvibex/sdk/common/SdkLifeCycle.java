/*
 * Sends one activity lifecycle event to the banner, interaction and native-express ad handlers of
 * the current platform and creates those handlers on first use. SdkController keeps one instance
 * per activity class in sdkMap, so the handlers persist across that class's events.
 */
package com.lorvibex.sdk.common;

import android.app.Activity;

import com.teldavel.game.api.GameView;
import com.lorvibex.sdk.common.api.ILifeCycle;
import com.lorvibex.sdk.common.entity.AdsPlatform;
import com.lorvibex.sdk.gdt.view.list.GDTListNativeADViews;
import com.lorvibex.sdk.gdt.view.normal.GDTBannerLifeCycle;
import com.lorvibex.sdk.gdt.view.normal.GDTInteractionLifeCycle;

public class SdkLifeCycle {

    private static final String TAG = SdkLifeCycle.class.getSimpleName();
    private ILifeCycle banner;
    private ILifeCycle interaction;
    private ILifeCycle nativeExpress;

    public void attachLifeCycle(Activity ac, String cycle) {
        switch (AdsPlatform.CURRENT_ADS_PLATFORM) {
            case AdsPlatform.GDT:
                if (banner == null) banner = new GDTBannerLifeCycle();
                if (interaction == null) interaction = new GDTInteractionLifeCycle();
                // The native handler comes from getInstance, so every SdkLifeCycle forwards to
                // that same object.
                if (nativeExpress == null) nativeExpress = GDTListNativeADViews.getInstance();
                break;

            case AdsPlatform.CSJ:
                break;

        }
        // Banner events are skipped for activities listed in GameView.getUnNeedBannerActivityList.
        if (banner != null && !GameView.getUnNeedBannerActivityList().contains(ac.getClass().getName())) {
            banner.go2LifeCycle(ac, cycle);
        }
        if (interaction != null) interaction.go2LifeCycle(ac, cycle);
        if (nativeExpress != null) nativeExpress.go2LifeCycle(ac, cycle);
    }
}
