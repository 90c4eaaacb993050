/*
 * Forwards a custom analytics event and its attribute map to Umeng's MobclickAgent after logging
 * the event ID, and does nothing when the Context is null.
 */
package com.teldavel.game.util;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class GameCtrl {

    private static final String TAG = GameCtrl.class.getSimpleName();

    public static void onEvent(Context context, String eventID, Map<String, String> map) {
        if (context == null) return;
        try {
            Log.i(TAG, "Umeng 自定义事件统计: " + eventID);
            MobclickAgent.onEvent(context, eventID, map);
        } catch (Error e) {
            Log.e(TAG, "Umeng 自定义事件统计失败： " + e.getMessage());
            e.printStackTrace();
        }
    }
}
