/*
 * Holds the result codes for a permission request: 0 when all permissions are granted, 1 when one
 * is kept denied, 2 when some are not granted.
 */
package com.teldavel.game.permission;

public class PermissionConst {

    /**
     * 结果码
     */
    public class ResultCode {
        //有一个权限一直拒绝
        public static final int REQUEST_PERMISSION_ALL_DENIED =1;
        //所有权限都授权成功
        public static final int REQUEST_PERMISSION_ALL_GRANTED = 0;
        //有权限没有允许
        public static final int REQUEST_PERMISSION_BOTH_HAS = 2;
    }
}
