/*
 * Loads ad IDs from the ads_config.json asset into Const's static fields.
 */
package com.lorvibex.sdk.common.entity;

import android.app.Application;

public class ConfigUtil {
    private static final String ADS_JSON = "ads_config.json";

    /**
     * 初始化json
     */
    public static void initJsonConfig(Application app) {
        Const.initJsonConfig(app, ADS_JSON);
    }

}
