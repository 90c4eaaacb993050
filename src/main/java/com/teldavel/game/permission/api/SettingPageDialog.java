/*
 * Interface for a dialog prompting manual setup of the listed permissions, passing the user's
 * choice to a SettingPageExecutor.
 */
package com.teldavel.game.permission.api;

import android.content.Context;

import com.teldavel.game.permission.entity.PermissionParam;

import java.util.List;

public interface SettingPageDialog {
    /**
     * 提示用户手动设置的弹窗.
     */
    void showDialog(Context context, List<PermissionParam> permission, SettingPageExecutor executor);
}
