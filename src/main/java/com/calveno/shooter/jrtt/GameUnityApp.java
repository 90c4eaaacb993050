package com.calveno.shooter.jrtt;

import android.support.multidex.MultiDexApplication;

/**
 * Extends MultiDexApplication so classes beyond the first dex file load on older runtimes.
 */
public class GameUnityApp extends MultiDexApplication {
    public static String currentLangage = "EN";

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
