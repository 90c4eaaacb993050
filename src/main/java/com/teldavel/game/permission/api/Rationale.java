package com.teldavel.game.permission.api;

import android.content.Context;

import com.teldavel.game.permission.entity.PermissionParam;

import java.util.List;

/**
 * 此类描述，每个权限预留的说明文字
 */
public interface Rationale {
    /**
     * 显示预留的权限解释
     *
     * @param permissionList 需要授权的权限列表
     * @param executor       执行器.
     */
    void showRationale(Context context,
                       List<PermissionParam> permissionList, RationalExecutor executor);
}
