/*
 * Starts an APK download through DownLoadUtil and reports the outcome through a callback. One
 * broadcast receiver for the platform's download-complete action is registered on the application
 * context, and the callback is kept in a static field shared by the whole process.
 */
package com.teldavel.game.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;

public class UpdateManager {
	private static UpdateManager instance = null;
    private static final String RET = "ret";
    private static final String MSG = "msg";
    private static final String CONTENT = "content";
    public static IDispatcherCb updateCallback;
    public static long enqueue = -1;
    public static ProgressDialog progress;
    
    //广播接收者
    private static final DownloadCompleteBroadcastReceiver receiver = new DownloadCompleteBroadcastReceiver();
    private static boolean receiverRegistered = false;

    
    private UpdateManager() {

    }

    /**
     * The method itself is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                instance = new UpdateManager();
            }
        }
        return instance;
    }

    public void downloadApk(final Activity activity, final String url, final String apkName, final String pkgName, IDispatcherCb callback) {
        // Each call replaces the stored callback, so only the most recent caller's callback is
        // passed to DownLoadUtil.
        updateCallback = callback;
        if (!receiverRegistered) {
            // The receiver is registered on the application context, so it does not depend on the
            // passed activity. The flag stops repeat calls from registering it a second time.
            activity.getApplicationContext().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
        // 只需要获取全局的DownLoadUtil即可，直接调用方法
        DownLoadUtil.getInstance(activity).setUpdateCallback(updateCallback);
        DownLoadUtil.getInstance(activity).checkStatusToDownload(activity, url, apkName, pkgName);
    }

    public boolean apkHasDownloaded(Context context, String pkgName) {
        return DownLoadUtil.getInstance(context).apkHasDownloaded(context, pkgName);
    }
}
