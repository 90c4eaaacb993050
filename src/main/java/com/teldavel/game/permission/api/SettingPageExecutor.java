/*
 * The user's choice in a setting-page dialog: go to the settings page or cancel.
 */
package com.teldavel.game.permission.api;

public interface SettingPageExecutor {
    /**
     * 去设置页面设置.
     */
    void resume();

    /**
     * 取消设置.
     */
    void cancel();
}
