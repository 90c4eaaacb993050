/*
 * Runs a runtime permission request for an activity in up to three rounds. start splits the
 * configured permissions by current grant state and reports straight to the Action when none is
 * missing; otherwise it may first explain some in a rationale dialog, then asks Android through a
 * headless PermissionFragment. Android's answer returns to the first callback, which regroups
 * every configured permission and, for denials Android shows no rationale for, offers the app's
 * settings page, whose return reaches the second callback. The permission list and Action must be
 * set before start, and the activity and fragment fields carry over between rounds.
 */
package com.teldavel.game.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.teldavel.game.permission.api.Action;
import com.teldavel.game.permission.api.PermissionRequestCallback;
import com.teldavel.game.permission.api.PermissionSettingCallback;
import com.teldavel.game.permission.api.RationalExecutor;
import com.teldavel.game.permission.api.Rationale;
import com.teldavel.game.permission.api.SettingPageDialog;
import com.teldavel.game.permission.api.SettingPageExecutor;
import com.teldavel.game.permission.entity.PermissionParam;
import com.teldavel.game.permission.exce.AgentPermissionException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请: 已授权的直接回调; 需要解释的先弹说明; 被拒绝且不再询问的引导去设置页面.
 */
public class AgentPermission implements PermissionRequestCallback, PermissionSettingCallback {
    private static final String TAG = AgentPermission.class.getSimpleName();
    /**
     * Passed to Android and echoed to the Action for outcomes of start and of the system request;
     * results after the settings page carry SETTING_CODE instead.
     */
    private static final int REQUEST_CODE = 0x3e10;
    private static final int SETTING_CODE = 0x3e11;

    private List<PermissionParam> permissionList;
    private Action action;
    private Activity activity;
    private PermissionFragment fragment;

    /**
     * Default rationale: a non-cancelable dialog listing each shouldShowText on its own line, so
     * the user must choose; confirm goes on to the system request, cancel skips it.
     */
    private final Rationale rationale = new Rationale() {
        @Override
        public void showRationale(final Context context, List<PermissionParam> permissionList, final RationalExecutor executor) {
            new AlertDialog.Builder(context).setMessage(joinTexts(permissionList, false)).setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.execute(context);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel(context);
                        }
                    }).show();
        }
    };

    /**
     * Default settings dialog listing each deniedText; 去设置 opens the app's settings page, 取消
     * reports the split already made.
     */
    private final SettingPageDialog settingPageDialog = new SettingPageDialog() {
        @Override
        public void showDialog(Context context, List<PermissionParam> permission, final SettingPageExecutor executor) {
            new AlertDialog.Builder(context).setMessage(joinTexts(permission, true)).setCancelable(false)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.resume();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                        }
                    }).show();
        }
    };

    public AgentPermission build() {
        return this;
    }

    public AgentPermission setPermissionList(List<PermissionParam> permissionList) {
        this.permissionList = permissionList;
        return this;
    }

    public AgentPermission setRequestCallback(Action action) {
        this.action = action;
        return this;
    }

    public void start(Activity activity) {
        // An empty list throws rather than being reported as all granted; a finishing activity is
        // refused too, since the dialogs and the fragment would attach to it.
        if (activity == null || activity.isFinishing() || action == null
                || permissionList == null || permissionList.isEmpty()) {
            throw new AgentPermissionException("permission request needs a live activity, permissions and a callback");
        }
        this.activity = activity;
        final List<PermissionParam> granted = new ArrayList<>();
        final List<PermissionParam> denied = new ArrayList<>();
        split(activity, permissionList, granted, denied);
        // Nothing missing: the Action gets REQUEST_CODE, the full list as granted and an empty
        // denied list, with no dialog.
        if (denied.isEmpty()) {
            action.onAction(REQUEST_CODE, granted, denied);
            return;
        }
        List<PermissionParam> rationalList = new ArrayList<>();
        // A denied permission is explained only if flagged rational and Android says a rationale
        // is due; e.g. two denied permissions where only one is flagged and Android answers true
        // for it give a one-line dialog, yet both are requested afterwards.
        for (PermissionParam param : denied) {
            if (param.isRational() && ActivityCompat.shouldShowRequestPermissionRationale(activity, param.getPermission())) {
                rationalList.add(param);
            }
        }
        if (rationalList.isEmpty()) {
            request(denied);
            return;
        }
        rationale.showRationale(activity, rationalList, new RationalExecutor() {
            @Override
            public void execute(Context context) {
                request(denied);
            }

            @Override
            public void cancel(Context context) {
                // Cancel reports the split made at start without asking Android.
                action.onAction(REQUEST_CODE, granted, denied);
            }
        });
    }

    private void request(List<PermissionParam> denied) {
        String[] permissions = new String[denied.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = denied.get(i).getPermission();
        }
        // Reuses a fragment already added under TAG, else adds one; executePendingTransactions
        // attaches it at once, since requestPermissions on a detached fragment fails.
        FragmentManager fm = activity.getFragmentManager();
        fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, TAG).commit();
            fm.executePendingTransactions();
        }
        // This object becomes the receiver; the answer arrives later in the callback taking
        // Android's arrays.
        fragment.requestPermissions(permissions, REQUEST_CODE, this);
    }

    /**
     * Android的授权结果: 请求过的按结果分, 其余按当前授权状态分
     */
    @Override
    public void callback(final int requestCode, String[] permissions, int[] grantResults) {
        final List<PermissionParam> granted = new ArrayList<>();
        final List<PermissionParam> denied = new ArrayList<>();
        List<String> requested = Arrays.asList(permissions);
        List<PermissionParam> neverAsk = new ArrayList<>();
        // Every configured permission is regrouped, not just the requested ones: a requested
        // permission uses Android's result at its index, while one granted before start, or one
        // whose index lies past a short grantResults, is rechecked against the current state.
        for (PermissionParam param : permissionList) {
            int i = requested.indexOf(param.getPermission());
            boolean ok = i >= 0 && i < grantResults.length
                    ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                    : isGranted(activity, param.getPermission());
            (ok ? granted : denied).add(param);
            // A denial for which Android shows no rationale is queued for the settings dialog; a
            // denial with a rationale due is only reported.
            if (!ok && !ActivityCompat.shouldShowRequestPermissionRationale(activity, param.getPermission())) {
                neverAsk.add(param);
            }
        }
        if (neverAsk.isEmpty()) {
            action.onAction(requestCode, granted, denied);
            return;
        }
        settingPageDialog.showDialog(activity, neverAsk, new SettingPageExecutor() {
            @Override
            public void resume() {
                // The settings round covers the whole configured list, so its result regroups
                // every permission, not only the queued ones.
                fragment.openSettingPage(permissionList, SETTING_CODE, AgentPermission.this);
            }

            @Override
            public void cancel() {
                action.onAction(requestCode, granted, denied);
            }
        });
    }

    /**
     * 从设置页面返回后的授权结果
     */
    @Override
    public void callback(int requestCode, int resultCode, List<PermissionParam> grantedPermissionList, List<PermissionParam> deniedPermissionList) {
        // resultCode is the fragment's all-granted, all-denied or mixed summary and is only
        // logged; the Action gets SETTING_CODE and the fresh split.
        Log.i(TAG, "setting page result: " + resultCode);
        action.onAction(requestCode, grantedPermissionList, deniedPermissionList);
    }

    static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static void split(Context context, List<PermissionParam> params, List<PermissionParam> granted, List<PermissionParam> denied) {
        // Appends in input order to the caller's lists; the lists are not cleared first.
        for (PermissionParam param : params) {
            (isGranted(context, param.getPermission()) ? granted : denied).add(param);
        }
    }

    private static String joinTexts(List<PermissionParam> params, boolean deniedText) {
        List<String> texts = new ArrayList<>();
        // One text per permission: deniedText for the settings dialog, shouldShowText for the
        // rationale.
        for (PermissionParam param : params) {
            texts.add(deniedText ? param.getDeniedText() : param.getShouldShowText());
        }
        return TextUtils.join("\n", texts);
    }
}
