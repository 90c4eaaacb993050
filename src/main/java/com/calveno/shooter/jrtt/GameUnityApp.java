/*
 * Application subclass that, at process start, loads a JSON config, initializes the SDK, registers
 * activity callbacks and starts an ad timer, in that order.
 */
package com.calveno.shooter.jrtt;

import android.support.multidex.MultiDexApplication;

import com.lorvibex.sdk.common.SdkController;
import com.lorvibex.sdk.common.entity.ConfigUtil;

public class GameUnityApp extends MultiDexApplication {
    public static String currentLangage = "EN";

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigUtil.initJsonConfig(this);
        SdkController.sdkInit(this);
        SdkController.registerActivityCallback(this);
        SdkController.adsTimer();
    }
}
