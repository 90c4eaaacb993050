/*
 * Lets a rationale display continue or cancel authorization, with the Context to act in.
 */
package com.teldavel.game.permission.api;

import android.content.Context;

public interface RationalExecutor {
    /**
     * 继续执行授权.
     */
    void execute(Context context);

    /**
     * 取消授权.
     */
    void cancel(Context context);
}
