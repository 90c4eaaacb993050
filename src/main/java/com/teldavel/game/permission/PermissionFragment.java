/*
 * Carries Android's asynchronous answers back to AgentPermission: each entry method stores its
 * callback before starting the system permission request or the app's details settings page, and
 * the matching result method forwards to it. On return from settings the stored list is regrouped
 * by current grant state and summarised as all granted, all denied or mixed.
 */
package com.teldavel.game.permission;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.teldavel.game.permission.api.PermissionRequestCallback;
import com.teldavel.game.permission.api.PermissionSettingCallback;
import com.teldavel.game.permission.entity.PermissionParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that receives Android's answers for AgentPermission: the permission request
 * result and the return from this app's settings page.
 */
public class PermissionFragment extends Fragment {
    private PermissionRequestCallback requestCallback;
    private PermissionSettingCallback settingCallback;
    private List<PermissionParam> settingPermissions;

    void requestPermissions(String[] permissions, int requestCode, PermissionRequestCallback callback) {
        requestCallback = callback;
        requestPermissions(permissions, requestCode);
    }

    void openSettingPage(List<PermissionParam> permissions, int requestCode, PermissionSettingCallback callback) {
        settingPermissions = permissions;
        settingCallback = callback;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An answer that arrives with no stored callback is dropped.
        if (requestCallback != null) {
            requestCallback.callback(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are ignored until openSettingPage has run; resultCode and data are not
        // read, and grant state is rechecked instead.
        if (settingCallback == null) {
            return;
        }
        List<PermissionParam> granted = new ArrayList<>();
        List<PermissionParam> denied = new ArrayList<>();
        AgentPermission.split(getActivity(), settingPermissions, granted, denied);
        // E.g. two permissions with one granted give REQUEST_PERMISSION_BOTH_HAS; an empty list
        // gives ALL_GRANTED, since denied is checked first.
        int code = denied.isEmpty() ? PermissionConst.ResultCode.REQUEST_PERMISSION_ALL_GRANTED
                : granted.isEmpty() ? PermissionConst.ResultCode.REQUEST_PERMISSION_ALL_DENIED
                : PermissionConst.ResultCode.REQUEST_PERMISSION_BOTH_HAS;
        settingCallback.callback(requestCode, code, granted, denied);
    }
}
