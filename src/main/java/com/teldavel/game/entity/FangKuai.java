/*
 * Fixed catalog entry that supplies constant display text, an icon name, a download address and a
 * package name for one game.
 */
package com.teldavel.game.entity;

public class FangKuai implements IItem {
    @Override
    public String getGameIcon() {
        return "fang_kuai_icon";
    }

    @Override
    public String getGameName() {
        return "全民打方块";
    }

    @Override
    public String getGameSize() {
        // The size is display text rather than a number, so it cannot be used in arithmetic or
        // comparisons.
        return "55M";
    }

    @Override
    public String getGameCategory() {
        return "益智游戏";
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
        return "https://cdn1.apkhost.example/fangkuai1.1.0.apk";
    }

    @Override
    public String getGamePkgname() {
        return "com.happygame.shootingandmerge";
    }
}
