/*
 * Fixed catalog entry that supplies constant display text, an icon name, a download address and a
 * package name for one game.
 */
package com.teldavel.game.entity;

public class CharmMerge implements IItem {
    @Override
    public String getGameIcon() {
        return "charm_merge_icon";
    }

    @Override
    public String getGameName() {
        return "全职枪神";
    }

    @Override
    public String getGameSize() {
        // The size is display text rather than a number, so it cannot be used in arithmetic or
        // comparisons.
        return "56M";
    }

    @Override
    public String getGameCategory() {
        return "动作游戏";
    }

    @Override
    public String getGameEmulator() {
        return "ANDROID";
    }

    @Override
    public String getGameLanguage() {
        return "简体中文";
    }

    @Override
    public String getGameUrl() {
        return "https://cdn1.apkhost.example/CharmMerge1.2.2_1001.apk";
    }

    @Override
    public String getGamePkgname() {
        return "com.happygame.charmmerge";
    }
}
