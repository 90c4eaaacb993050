/*
 * Launches the splash-ad screen for the platform named by AdsPlatform.CURRENT_ADS_PLATFORM; for
 * GDT it starts GDTSplashAdsActivity from the application context.
 */
package com.lorvibex.sdk.common;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.lorvibex.sdk.common.entity.AdsPlatform;
import com.lorvibex.sdk.gdt.view.normal.GDTSplashAdsActivity;

public class ActivityAds {
    private static final String TAG = ActivityAds.class.getSimpleName();

    public static void startSplashAds(Application app) {
        Log.i(TAG, "start splash ads, ads company: " + AdsPlatform.CURRENT_ADS_PLATFORM);
        // A platform value that matches neither case starts nothing.
        switch (AdsPlatform.CURRENT_ADS_PLATFORM) {
            case AdsPlatform.GDT:
                go2GDTSplashAdsActivity(app);
                break;
            case AdsPlatform.CSJ:
                go2CSJSplashAdsActivity(app);
                break;
        }

    }

    private static void go2GDTSplashAdsActivity(Application app) {
        Intent intentAd = new Intent(app, GDTSplashAdsActivity.class);
        // Starting an activity from an Application context, not an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        intentAd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intentAd);
    }

    private static void go2CSJSplashAdsActivity(Application app) {
    }
}
