package com.teldavel.game.download;

/**
 * Logs of the download module under one tag.
 */
public class Log {
    private static final String TAG = "DownLoadUtil";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
