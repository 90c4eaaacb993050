/*
 * Integer codes passed as the first argument of IDispatcherCb.onFinished to report download
 * progress and outcomes.
 */
package com.teldavel.game.download;

public class ErrorCode {
    public static final int ERR_INTERNAL = -1;
    public static final int UPDATE_CANCEL = 3;// 取消
    public final static int DOWNLOADING_UPDATE = 5;// 下载更新包
    public final static int UPDATE_START = 7;// 下载开始
    public final static int UPDATE_PAUSE = 8;// 下载暂停
    public final static int UPDATE_CONTINUE = 9;// 重新继续下载
}
