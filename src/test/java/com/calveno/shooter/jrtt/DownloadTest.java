/*
 * Robolectric tests of a game row's download button and the code behind it: the storage permission
 * rounds of AgentPermission, the prompt on mobile data, the DownloadManager request, button
 * states, installing a finished apk from the completion broadcast or a click, and DownLoadUtil's
 * pause, resume and restart writes. Each test starts from the launcher's first row and its
 * download button; helpers fake Wi-Fi, click and drain the main looper, answer Android's
 * permission request as the result of its REQUEST_PERMISSIONS activity, and press buttons of the
 * latest dialog. The download id saved under the game's package name links a click to the shadow
 * DownloadManager request, whose status each test sets to steer the next click.
 */
package com.calveno.shooter.jrtt;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.lorvibex.sdk.common.SdkController;
import com.teldavel.game.XjmnqViews;
import com.teldavel.game.download.DownLoadUtil;
import com.teldavel.game.download.ErrorCode;
import com.teldavel.game.download.FileUtil;
import com.teldavel.game.download.IDispatcherCb;
import com.teldavel.game.entity.CharmMerge;
import com.teldavel.game.permission.AgentPermission;
import com.teldavel.game.permission.api.Action;
import com.teldavel.game.permission.entity.PermissionParam;
import com.teldavel.game.permission.exce.AgentPermissionException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadTest extends AppTestSupport {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The tests assume the first row shows this game; its package name keys the saved download id
     * and names the apk on disk.
     */
    private final CharmMerge game = new CharmMerge();
    private Activity activity;
    private Button button;
    private DownloadManager dm;

    @Before
    public void showGameRow() throws Exception {
        SdkController.splashShowing = false;
        activity = launch().get();
        // Rows are built for the launcher; every test works through the first row's download
        // button.
        View row = XjmnqViews.getInstance().initItemViews(activity).get(0);
        button = row.findViewById(app.getResources().getIdentifier("xjmnq_game_download", "id", app.getPackageName()));
        dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private void wifi() {
        // Tests that skip this keep Robolectric's default connected mobile network, which triggers
        // the mobile-data prompt.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void click() {
        // Idling runs what the click posted, such as dialogs, toasts and permission requests,
        // before any assertion.
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private long savedId() {
        // Reads the id saved under the game's package name; a new download replaces it, so after a
        // re-download it names the new request.
        return FileUtil.getLongFromSharedPreferences(app, game.getGamePkgname(), DownLoadUtil.SP_DOWNLOAD_FILE);
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        return shadowOf(shadowOf(dm).getRequest(id));
    }

    /** Grants storage, starts a download of the row's game on Wi-Fi and gives it the status. */
    private long downloadWithStatus(int status) {
        // Granted storage and Wi-Fi skip both dialogs, so one click enqueues at once; the status
        // set afterwards steers later clicks and queries.
        shadowOf(app).grantPermissions(STORAGE);
        wifi();
        click();
        long id = savedId();
        request(id).setStatus(status);
        return id;
    }

    private File apkFile(long id) {
        // The destination is a file URI, so its path is the apk's place on disk.
        return new File(request(id).getDestination().getPath());
    }

    private ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Android's answer to the permission request. */
    private void answer(int result) {
        // Android's permission request is an activity started for result; replying with the names
        // and results extras lets the answer reach the fragment's onRequestPermissionsResult as if
        // the user had chosen.
        ShadowActivity.IntentForResult request = nextForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(getMainLooper()).idle();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void press(int which) {
        dialog().getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertInstallOpened(long id) {
        // Installing means viewing the apk as a package archive through the app's FileProvider
        // content URI, readable by the installer, with one APK_INSTALL event logged.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.parse("content://com.calveno.shooter.jrtt.fileprovider/download/" + game.getGamePkgname()), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(1, logCount("GameCtrl", "统计: APK_INSTALL"));
    }

    @Test
    public void grantedDownloadStartsOnWifiAndTheRowShowsIt() {
        long id = downloadWithStatus(DownloadManager.STATUS_PENDING);

        // The request keeps the game's https URL, its name as title and both network types, even
        // though the click ran on Wi-Fi.
        ShadowDownloadManager.ShadowRequest request = request(id);
        assertEquals(game.getGameUrl(), request.getUri().toString());
        assertEquals("https", request.getUri().getScheme());
        assertEquals(game.getGameName(), request.getTitle().toString());
        assertEquals("玩命下载中.....", request.getDescription().toString());
        assertEquals(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        // The apk is stored in the app's external Downloads directory under the package name, not
        // under the URL's file name.
        File downloads = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        assertEquals(new File(downloads, game.getGamePkgname()), apkFile(id));
        // The id is also saved under DOWNLOAD_ID, apart from the per-package key.
        assertEquals(id, FileUtil.getLongFromSharedPreferences(app, DownLoadUtil.DOWNLOAD_ID, DownLoadUtil.SP_DOWNLOAD_FILE));
        assertEquals(1, logCount("GameCtrl", "统计: APK_DOWNLOAD"));
        assertEquals(game.getGameName() + "下载中...", ShadowToast.getTextOfLatestToast());
        // Once queued, the row shows 启动 on the orange background.
        assertEquals("启动", button.getText().toString());
        assertEquals(app.getResources().getIdentifier("xjmnq_btn_bg_orange", "drawable", app.getPackageName()),
                shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void mobileNetworkAsksBeforeDownloading() {
        // No wifi() here: the default mobile network makes the click ask first.
        shadowOf(app).grantPermissions(STORAGE);
        click();
        assertEquals("当前为移动网络，是否下载?", shadowOf(dialog()).getTitle().toString());
        // Declining leaves no request and the button at 下载; a second click, accepted, enqueues one
        // request for the game.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        assertEquals("下载", button.getText().toString());

        click();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(game.getGameName(), request(savedId()).getTitle().toString());
    }

    @Test
    public void clickWhileDownloadingSaysSoAndPausedStaysPaused() {
        // A running download answers a click with a toast and nothing new; a paused one ignores
        // the click silently, still with a single request.
        long id = downloadWithStatus(DownloadManager.STATUS_RUNNING);
        click();
        assertEquals(game.getGameName() + "正拼命下载中, 请稍等下哈...", ShadowToast.getTextOfLatestToast());

        request(id).setStatus(DownloadManager.STATUS_PAUSED);
        int toasts = ShadowToast.shownToastCount();
        click();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void finishedDownloadInstallsItsFile() throws Exception {
        long id = downloadWithStatus(DownloadManager.STATUS_SUCCESSFUL);
        // SUCCESSFUL with the file on disk makes the click install instead of downloading again.
        apkFile(id).getParentFile().mkdirs();
        apkFile(id).createNewFile();
        click();
        assertInstallOpened(id);
    }

    @Test
    public void finishedDownloadWithoutItsFileOrFailedDownloadsAgain() {
        long id = downloadWithStatus(DownloadManager.STATUS_SUCCESSFUL);
        // SUCCESSFUL without a file, and later FAILED, each remove the old request and enqueue a
        // new one under a new saved id, so the count stays at one.
        click();
        assertNull(shadowOf(dm).getRequest(id));
        long again = savedId();
        assertNotEquals(id, again);

        request(again).setStatus(DownloadManager.STATUS_FAILED);
        click();
        assertNull(shadowOf(dm).getRequest(again));
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertNotEquals(again, savedId());
    }

    @Test
    public void completeBroadcastInstallsTheFinishedDownload() throws Exception {
        // While RUNNING the completion broadcast opens nothing; once SUCCESSFUL with its file
        // present, the same broadcast opens the installer.
        long id = downloadWithStatus(DownloadManager.STATUS_RUNNING);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        app.sendBroadcast(complete);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        request(id).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        apkFile(id).getParentFile().mkdirs();
        apkFile(id).createNewFile();
        app.sendBroadcast(complete);
        shadowOf(getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1, logCount("GameCtrl", "统计: APK_INSTALL"));
    }

    @Test
    public void askedPermissionIsSplitByAndroidsAnswer() {
        // Storage is not granted, so the click runs AgentPermission; with Android reporting no
        // rationale yet, it requests directly.
        wifi();
        click();
        // denied once: Android may still ask again, so no settings dialog and nothing downloaded
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answer(PackageManager.PERMISSION_DENIED);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(0, shadowOf(dm).getRequestCount());

        // Clearing the flag keeps the next click from showing the rationale dialog before the
        // request, so the granted answer enqueues at once.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        click();
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void rationaleComesFirstAndItsCancelReportsTheDenial() {
        wifi();
        // With the flag on, the click shows the rationale before any system request; cancel
        // reports the denial with no request, and confirm leads to the request whose granted
        // answer starts the download.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        click();
        assertEquals("是否允许下载游戏所需的存储权限?", shadowOf(dialog()).getMessage().toString());
        assertNull(nextForResult());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextForResult());
        assertEquals(0, shadowOf(dm).getRequestCount());

        click();
        press(DialogInterface.BUTTON_POSITIVE);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void permanentDenialOffersTheSettingsPageAndRechecksOnReturn() {
        wifi();
        click();
        // A denial while Android reports no rationale counts as lasting and brings the settings
        // dialog; cancel reports it with nothing opened.
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("下载游戏需要存储权限,是否设置?", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextForResult());
        assertEquals(0, shadowOf(dm).getRequestCount());

        click();
        answer(PackageManager.PERMISSION_DENIED);
        // Confirm opens this app's details page for result; on return the fragment rechecks grant
        // state whatever the result code, so granting meanwhile starts the download.
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = nextForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.intent.getData());
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void preferencesStayInTheFileEachCallNames() {
        // Each call names its file: a value saved in AGENT_FILE is absent from SP_DOWNLOAD_FILE,
        // where the getter falls back to -1.
        FileUtil.saveToSharedPreferences(app, DownLoadUtil.DOWNLOAD_ID, 7L, FileUtil.AGENT_FILE);
        assertEquals(7L, app.getSharedPreferences(FileUtil.AGENT_FILE, 0).getLong(DownLoadUtil.DOWNLOAD_ID, -1));
        assertEquals(-1L, FileUtil.getLongFromSharedPreferences(app, DownLoadUtil.DOWNLOAD_ID, DownLoadUtil.SP_DOWNLOAD_FILE));
    }

    @Test(expected = AgentPermissionException.class)
    public void requestWithoutPermissionsCannotStart() {
        // An empty permission list is refused in start before any grant check or dialog.
        new AgentPermission().build()
                .setPermissionList(new ArrayList<PermissionParam>())
                .setRequestCallback(new Action() {
                    @Override
                    public void onAction(int requestCode, List<PermissionParam> granted, List<PermissionParam> denied) {
                    }
                }).start(activity);
    }

    /** A device's downloads cursor walks like any cursor; Robolectric's has no isAfterLast. */
    private static class WalkableCursorDownloadManager extends DownloadManager {
        WalkableCursorDownloadManager(Context context) {
            super(context);
        }

        @Override
        public Cursor query(Query query) {
            // Copies the id and status of each row into a MatrixCursor and closes the original, so
            // the caller gets an ordinary cursor with those two columns.
            Cursor rows = super.query(query);
            MatrixCursor walkable = new MatrixCursor(new String[]{COLUMN_ID, COLUMN_STATUS});
            while (rows.moveToNext()) {
                walkable.addRow(new Object[]{rows.getLong(rows.getColumnIndex(COLUMN_ID)), rows.getInt(rows.getColumnIndex(COLUMN_STATUS))});
            }
            rows.close();
            return walkable;
        }
    }

    @Test
    public void downloadControlsWriteTheProviderOnlyFromTheirStates() throws Exception {
        long id = downloadWithStatus(DownloadManager.STATUS_RUNNING);
        DownLoadUtil util = DownLoadUtil.getInstance(app);
        // An unknown id makes queryDownloadProcess return -100.
        assertEquals(-100, util.queryDownloadProcess(app, id + 1));
        assertEquals("CharmMerge1.2.2_1001.apk", util.getApkNameByDownloadId(app, id));
        // Swapping the static manager gives the control calls below a walkable cursor for their
        // status checks.
        setStatic(DownLoadUtil.class, "manager", new WalkableCursorDownloadManager(app));
        final List<Integer> codes = new ArrayList<>();
        util.setUpdateCallback(new IDispatcherCb() {
            @Override
            public void onFinished(int type, JSONObject obj) {
                codes.add(type);
            }
        });

        // While RUNNING, resume and restart write nothing and pause writes control 1; once PAUSED,
        // pause writes nothing and resume writes control 0 with status 190; once FAILED, restart
        // writes current_bytes 0 with status 190. That makes three writes, and only pause and
        // resume reach the callback, in that order.
        util.resumeDownload(app, id);
        util.restartDownload(app, id);
        util.pauseDownload(app, id);
        request(id).setStatus(DownloadManager.STATUS_PAUSED);
        util.pauseDownload(app, id);
        util.resumeDownload(app, id);
        request(id).setStatus(DownloadManager.STATUS_FAILED);
        util.restartDownload(app, id);

        List<ShadowContentResolver.UpdateStatement> updates = shadowOf(app.getContentResolver()).getUpdateStatements();
        assertEquals(3, updates.size());
        for (ShadowContentResolver.UpdateStatement update : updates) {
            // Every write targets the downloads provider's my_downloads table by row id.
            assertEquals(Uri.parse("content://downloads/my_downloads"), update.getUri());
            assertEquals("(_id = ? )", update.getWhere());
        }
        assertEquals(Integer.valueOf(1), updates.get(0).getContentValues().getAsInteger("control"));
        assertEquals(Integer.valueOf(0), updates.get(1).getContentValues().getAsInteger("control"));
        assertEquals(Integer.valueOf(190), updates.get(1).getContentValues().getAsInteger("status"));
        assertEquals(Integer.valueOf(0), updates.get(2).getContentValues().getAsInteger("current_bytes"));
        assertEquals(Integer.valueOf(190), updates.get(2).getContentValues().getAsInteger("status"));
        assertEquals(java.util.Arrays.asList(ErrorCode.UPDATE_PAUSE, ErrorCode.UPDATE_CONTINUE), codes);
    }

    @Test
    public void downloadIsKnownWhileQueuedRunningPausedOrDone() {
        DownLoadUtil util = DownLoadUtil.getInstance(app);
        // Before any download the package is unknown; afterwards it counts as present while
        // pending, running, paused or done, and not once failed.
        assertFalse(util.apkHasDownloaded(app, game.getGamePkgname()));
        long id = downloadWithStatus(DownloadManager.STATUS_PENDING);
        for (int status : new int[]{DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING,
                DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_SUCCESSFUL}) {
            request(id).setStatus(status);
            assertTrue(util.apkHasDownloaded(app, game.getGamePkgname()));
        }
        request(id).setStatus(DownloadManager.STATUS_FAILED);
        assertFalse(util.apkHasDownloaded(app, game.getGamePkgname()));
    }
}
