/*
 * Interface for a dialog shown when the listed permissions are denied, passing the user's choice
 * to a DeniedExecutor.
 */
package com.teldavel.game.permission.api;

import android.content.Context;

import com.teldavel.game.permission.entity.PermissionParam;

import java.util.List;

public interface DeniedDialog {
    /**
     * 提示用户手动设置的弹窗.
     */
    void showDialog(Context context, List<PermissionParam> permission, DeniedExecutor executor);
}
