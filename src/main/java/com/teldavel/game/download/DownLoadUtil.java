/*
 * Wraps Android's DownloadManager to fetch an APK into the app's external Downloads directory,
 * track it by id and open the system installer for it. Ids are stored in SharedPreferences keyed
 * by package name, and each check reads the id back, queries its status and then installs the
 * finished file, leaves a paused one alone or starts over. The manager, the callback and the
 * latest id are static, so getInstance(context) must run before any other method, and
 * setUpdateCallback before any path that reports progress. Pause, resume and restart write status
 * columns directly into the system downloads provider, after checking that every targeted download
 * is in a suitable state.
 */
package com.teldavel.game.download;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.teldavel.game.util.GameCtrl;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("NewApi")
public class DownLoadUtil {
    private static DownLoadUtil instance = null;
    /**
     * Set by the first getInstance call from that call's context; contexts passed later are not
     * used for it.
     */
    private static DownloadManager manager;
    /**
     * Shared by every caller; checkStatusToDownload, downloadApk, resumeDownload and pauseDownload
     * invoke it directly, so it must be set before they run.
     */
    private static IDispatcherCb updateCallback;

    /**
     * Id of the latest enqueue or lookup; downloadApk's browser path returns -1 for it, and -1
     * matches no download row.
     */
    public static long downloadId = -1;

    /**
     * Name passed to FileUtil as the preference store that holds one id per package name plus the
     * latest id under DOWNLOAD_ID.
     */
    public static String SP_DOWNLOAD_FILE= "com.junhai.game.download";

    public static String DOWNLOAD_ID = "download_id";
    private static String FILE_PATH = "file_path";

    private DownLoadUtil(){

    }

    /**
     * The whole method is synchronized, so the manager and instance are created once; the context
     * of later calls is ignored.
     */
    public static synchronized DownLoadUtil getInstance(final Context context) {
        if (instance == null) {
            synchronized (DownLoadUtil.class) {
                manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                instance = new DownLoadUtil();
            }
        }
        return instance;
    }

    public void setUpdateCallback(final IDispatcherCb updateCallback) {
        DownLoadUtil.updateCallback = updateCallback;
    }

    /**
     * Acts on the stored id's status: installs when the file still exists, discards the record and
     * downloads again when the file is gone, downloads again on failure or when no record exists,
     * leaves paused ones alone, and reports UPDATE_CONTINUE for the rest. For example, a download
     * deleted from the system Downloads list gives -1 and starts fresh.
     */
    public void checkStatusToDownload(final Context context,final String downloadUrl, final String apkName, final String pkgName) {
        downloadId = FileUtil.getLongFromSharedPreferences(context, pkgName, SP_DOWNLOAD_FILE);
        Log.e("checkStatusToDownload, the downloadId is " + downloadId);

        // On STATUS_FAILED, queryDownloadStatus has already removed the record, so the retry below
        // enqueues under a new id.
        int status = queryDownloadStatus(context, downloadId);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            String apkPath = FileUtil.getApkPath(getFileUri(downloadId));
            boolean exists = FileUtil.hasFile(apkPath);

            if (exists) {
                installNewApkByApkName(context, getFileUri(downloadId), apkName);
            } else {
                // Removing the stale success record before downloading again keeps the manager
                // from holding an entry whose file is gone.
                manager.remove(downloadId);
                startDownload(context, downloadUrl, apkName, pkgName);
            }
        } else if (status == DownloadManager.STATUS_PAUSED) {
            // 暂停的下载保持不变
        } else if (status == DownloadManager.STATUS_FAILED) {
            startDownload(context, downloadUrl, apkName, pkgName);
        } else if (status == -1) {
            // 查询不到下载记录，重新开始下载
            startDownload(context, downloadUrl, apkName, pkgName);
        } else {
            // The statuses left are pending and running, so the download is reported as
            // continuing.
            updateCallback.onFinished(ErrorCode.UPDATE_CONTINUE, null);
        }
    }

    /**
     * True for any record the manager still holds except a failed one, i.e. finished or in
     * progress; false when the record is failed or missing. Also overwrites the static downloadId.
     */
    public boolean apkHasDownloaded(final Context context, final String pkgName) {
        downloadId = FileUtil.getLongFromSharedPreferences(context, pkgName, SP_DOWNLOAD_FILE);
        int status = queryDownloadStatus(context, downloadId);
        Log.d("status -> " + status);

        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            return true;
        } else if (status == DownloadManager.STATUS_PAUSED) {
            return true;
        } else if (status == DownloadManager.STATUS_PENDING) {
            return true;
        } else if (status == DownloadManager.STATUS_RUNNING) {
            return true;
        } else if (status == DownloadManager.STATUS_FAILED) {
            return false;
        } else {
            return status != -1;
        }
    }



    /**
     * On a mobile connection it asks first: confirming downloads and stores the new id under both
     * the package name and DOWNLOAD_ID, and cancelling reports UPDATE_CANCEL. Off mobile it
     * downloads at once and stores the same two entries.
     */
    private void startDownload(final Context context,final String downloadUrl,final String apkName,final String pkgName) {
        Log.e("startDownload");
        boolean mobileConnect = Connectivity.isConnectedMobile(context);
        if(mobileConnect) {
            // AlertDialog needs a context that can host a window, such as an activity.
            new AlertDialog.Builder(context).setTitle("当前为移动网络，是否下载?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog,int which){
                    // The local downloadId shadows the static field, which downloadApk has already
                    // updated during the enqueue.
                    long downloadId = downloadApk(context, downloadUrl, apkName, pkgName);
                    FileUtil.saveToSharedPreferences(context, pkgName, downloadId, SP_DOWNLOAD_FILE);
                    FileUtil.saveToSharedPreferences(context, DOWNLOAD_ID, downloadId, SP_DOWNLOAD_FILE);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog,int which){
                    updateCallback.onFinished(ErrorCode.UPDATE_CANCEL, null);
                }
            }).show();
        }else{
            // Assigns the static field again with the same id downloadApk just stored in it.
            downloadId = downloadApk(context, downloadUrl, apkName, pkgName);
            FileUtil.saveToSharedPreferences(context, pkgName, downloadId, SP_DOWNLOAD_FILE);
            FileUtil.saveToSharedPreferences(context, DOWNLOAD_ID, downloadId, SP_DOWNLOAD_FILE);
        }
    }

    /**
     * Enqueues the request from API 9 onward and reports UPDATE_START plus an APK_DOWNLOAD event;
     * older devices open the URL in a browser and get -1, so no status can be tracked for them.
     */
    @SuppressLint("NewApi")
    private long downloadApk(final Context context, final String downloadUrl, final String apkName, final String pkgName) {
        Log.e("downloadApk");
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD){
            // 9才有集成好的下载器
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request req = new DownloadManager.Request(uri);
            req.setTitle(apkName);
            req.setVisibleInDownloadsUi(true);
            // 设置允许使用的网络类型，这里是移动网络和wifi都可以
            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            req.setAllowedOverRoaming(false);
            // 更改通知栏文字
            req.setDescription("玩命下载中.....");
            // The saved file is named by pkgName; apkName serves only as the notification title
            // and the event value.
            req.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,pkgName);

            downloadId = manager.enqueue(req);
            Log.e("下载开始，下载Id为：" + downloadId);
            updateCallback.onFinished(ErrorCode.UPDATE_START,null);

            Map<String, String> map = new HashMap<String, String>();
            map.put("APK_NAME",apkName);
            GameCtrl.onEvent(context, "APK_DOWNLOAD", map);

            return downloadId;
        } else{
            // 低于9版本使用默认浏览器进行下载
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(downloadUrl);
            intent.setData(uri);
            context.startActivity(intent);

            return -1;
        }
    }

    /**
     * Derives the name from the download's request URI through StringUtil, not from the title set
     * in downloadApk; any exception leaves the empty string.
     */
    public String getApkNameByDownloadId(final Context context, final long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = manager.query(query);
        String apkName = "";
        try {
            if (cursor != null && cursor.moveToFirst()) {
                String apkUrl = cursor.getString(cursor
                        .getColumnIndex(DownloadManager.COLUMN_URI));
                apkName = StringUtil.getApkNameByUrl(apkUrl);
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }

        return apkName;
    }

    // Columns and values of the system downloads provider, not exposed by DownloadManager
    private static class Downloads {
        public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
        public final static String _DATA = "_data";
        public final static String COLUMN_STATUS = "status";
        public static final String COLUMN_CURRENT_BYTES = "current_bytes";
        public static final String COLUMN_TOTAL_BYTES = "total_bytes";
        public static final String COLUMN_CONTROL = "control";
        public static final String COLUMN_NO_INTEGRITY = "no_integrity";

        /**
         * Values for the provider's control column, written by resumeDownload and pauseDownload.
         */
        public static final int CONTROL_RUN = 0;
        public static final int CONTROL_PAUSED = 1;
        /**
         * Status written by resumeDownload and restartDownload to queue a download again.
         */
        public static final int STATUS_PENDING = 190;


        public Downloads() {
        }
    }

    /**
     * Returns the DownloadManager status of the first matching row, or -1 when no row matches. A
     * failed download is removed as a side effect, so a second query for the same id returns -1.
     */
    int queryDownloadStatus(Context context, long... ids) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(ids);
        Cursor c = manager.query(query);
        int status = -1;
        if (c != null && c.moveToFirst()) {
            status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.d("下载状态：STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    Log.d("下载状态：STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.d("下载状态：STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.d("下载状态：下载完成");
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.d("下载状态：STATUS_FAILED");
                    // Every caller that sees STATUS_FAILED therefore holds an id that no longer
                    // exists in the manager.
                    manager.remove(ids); //移除下载任务
                    break;
            }
        } else {
            Log.d("查询不到id");
        }
        if (c != null) {
            c.close();
        }
        return status;
    }

    /**
     * Returns progress as a whole percent, or -100 for an unknown id; e.g. 1,234 of 5,000 bytes
     * gives 0.2468, formatted as "0.25" and returned as 25.
     */
    public int queryDownloadProcess(final Context context, final long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = manager.query(query);
        if (c != null && c.moveToFirst()) {
            int totalSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int downloadedSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            c.close();//这里需要注意，一定要关掉查询的cursor
            // Locale.US keeps the decimal separator a dot, so Float.valueOf can parse the
            // formatted text in any device locale.
            return (int) (100* Float.valueOf(new Formatter(Locale.US).format("%.2f", downloadedSize *1.0f/totalSize).toString()));
        } else {
            if (c != null) {
                c.close();
            }
            return -100;
        }
    }

    /**
     * Goes ahead only if every matching download is paused; the first other row logs its id and
     * returns with nothing changed. Then it sets status to pending and control to run for all ids
     * and reports UPDATE_CONTINUE. With no matching rows the check loop is skipped and the
     * callback still fires.
     */
    public void resumeDownload(Context context, long... ids) {
        Log.e("resumeDownload");

        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(ids));
        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                switch(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    default:
                        Log.e("Cann only resume a paused download: " + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
                        return;
                }
            }
        } finally {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_PENDING);
        values.put(Downloads.COLUMN_CONTROL, Downloads.CONTROL_RUN);
        context.getContentResolver().update(Downloads.CONTENT_URI, values, getWhereClauseForIds(ids), getWhereArgsForIds(ids));

        updateCallback.onFinished(ErrorCode.UPDATE_CONTINUE, null);
    }

    /**
     * Restarts only finished or failed downloads: it zeroes the downloaded bytes, sets the total
     * to -1, clears the stored file path and queues the row again. Unlike pause and resume, it
     * reports no callback.
     */
    public void restartDownload(Context context, long... ids) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(ids));
        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                switch(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                    case DownloadManager.STATUS_FAILED:
                        break;
                    default:
                        Log.e("Cannot restart incomplete download: " + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
                        return;
                }
            }
        } finally {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_CURRENT_BYTES, 0);
        values.put(Downloads.COLUMN_TOTAL_BYTES, -1);
        values.putNull(Downloads._DATA);
        values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_PENDING);
        context.getContentResolver().update(Downloads.CONTENT_URI, values, getWhereClauseForIds(ids), getWhereArgsForIds(ids));
    }

    /**
     * Goes ahead only if every matching download is running or pending; it then sets control to
     * paused and no_integrity to 1 and reports UPDATE_PAUSE, even when no row matched.
     */
    public void pauseDownload(Context context, long... ids) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(ids));
        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                switch(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    case DownloadManager.STATUS_RUNNING:
                    case DownloadManager.STATUS_PENDING:
                        break;
                    default:
                        Log.e("Can only pause a running download: " + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
                        return;
                }
            }
        } finally {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_CONTROL, Downloads.CONTROL_PAUSED);
        values.put(Downloads.COLUMN_NO_INTEGRITY, 1);
        context.getContentResolver().update(Downloads.CONTENT_URI, values, getWhereClauseForIds(ids), getWhereArgsForIds(ids));

        updateCallback.onFinished(ErrorCode.UPDATE_PAUSE, null);
    }

    /**
     * Builds one placeholder per id joined by OR; e.g. two ids give "(_id = ? OR _id = ? )", since
     * DownloadManager.COLUMN_ID is "_id".
     */
    private String getWhereClauseForIds(long[] ids) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("(");

        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                whereClause.append("OR ");
            }
            whereClause.append(DownloadManager.COLUMN_ID);
            whereClause.append(" = ? ");
        }
        whereClause.append(")");

        return whereClause.toString();
    }

    /**
     * Arguments follow the same order as the placeholders, so both builders must get the same
     * array.
     */
    private String[] getWhereArgsForIds(long[] ids) {
        String[] whereArgs = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            whereArgs[i] = Long.toString(ids[i]);
        }
        return whereArgs;
    }



    /**
     * 安装Apk
     * @param apkName
     */
    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public void installNewApkByApkName(Context context, String fileUri, String apkName) {
        // getFileUri returns "" when the id has no row, so that case installs nothing.
        if (fileUri == null || fileUri.equals("")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(fileUri.replace("file://", ""));
        // NEW_TASK lets this start an activity from a context that is not an activity, such as the
        // broadcast receiver's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        // 执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d("authorities: " + context.getPackageName() + ".fileprovider");
            data = FileProvider.getUriForFile(context,context.getPackageName()+".fileprovider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);

        //自己项目的统计
        Map<String, String> map = new HashMap<String, String>();
        map.put("APK_NAME", apkName);
        GameCtrl.onEvent(context,"APK_INSTALL",map);
    }

    /**
     * Returns the local URI of the download's row, or "" when no row matches.
     */
    public String getFileUri(long id){
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        String fileUri = "";
        Cursor c = manager.query(query);
        if(c != null && c.moveToFirst()) {
            fileUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
        }
        if (c != null) {
            c.close();
        }
        Log.e("getFileUri, the fileUri is " + fileUri);
        return fileUri;
    }
}
