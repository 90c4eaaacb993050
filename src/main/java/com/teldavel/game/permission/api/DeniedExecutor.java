/*
 * The user's choice in a denied dialog: resume authorization or cancel it.
 */
package com.teldavel.game.permission.api;

public interface DeniedExecutor {
    /**
     * 继续执行授权.
     */
    void resume();

    /**
     * 取消授权.
     */
    void cancel();
}
