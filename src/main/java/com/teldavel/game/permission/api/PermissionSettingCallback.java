/*
 * Reports a request code and result code, with permission entries split into granted and denied
 * lists.
 */
package com.teldavel.game.permission.api;

import com.teldavel.game.permission.entity.PermissionParam;

import java.util.List;

public interface PermissionSettingCallback {
    void callback(int requestCode, int resultCode, List<PermissionParam> grantedPermissionList, List<PermissionParam> deniedPermissionList);
}
