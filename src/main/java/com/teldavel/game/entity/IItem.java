/*
 * Describes one downloadable game as string properties: icon name, title, size, category,
 * emulator, language, download address and package name.
 */
package com.teldavel.game.entity;

public interface IItem {

    /**
     * 获取游戏图标名字
     */
    public String getGameIcon();

    /**
     * 游戏的名字
     */
    public String getGameName();

    /**
     * 游戏的大小
     */
    public String getGameSize();

    /**
     * 游戏的标签什么的
     */
    public String getGameCategory();

    /**
     * 游戏的模拟器
     */
    public String getGameEmulator();

    /**
     * 游戏的语言
     */
    public String getGameLanguage();

    /**
     * 游戏的地址
     */
    public String getGameUrl();

    /**
     * 获取包名
     */
    public String getGamePkgname();
}
