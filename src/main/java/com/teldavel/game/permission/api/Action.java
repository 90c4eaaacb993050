package com.teldavel.game.permission.api;

import com.teldavel.game.permission.entity.PermissionParam;

import java.util.List;

/**
 * 同意或者拒绝时的回调
 */
public interface Action {
    /**
     * 同意和拒绝的回调
     *
     * @param granted 被授权的结果
     * @param denied  被拒绝的结果
     */
    void onAction(int requestCode, List<PermissionParam> granted, List<PermissionParam> denied);
}
