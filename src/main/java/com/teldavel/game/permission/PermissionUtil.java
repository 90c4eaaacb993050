/*
 * Runs a permission request by building a new AgentPermission on each call. It sets the requested
 * list, passes openSettingAction as the request callback, and then starts the request on the given
 * activity.
 */
package com.teldavel.game.permission;

import android.app.Activity;

import com.teldavel.game.permission.api.Action;
import com.teldavel.game.permission.entity.PermissionParam;

import java.util.List;

public class PermissionUtil {

    public static void requestPermissions(final Activity activity, final List<PermissionParam> permissionParamList, final Action openSettingAction) {
        new AgentPermission()
                .build()
                .setPermissionList(permissionParamList)
                .setRequestCallback(openSettingAction)
                .start(activity);
    }
}
