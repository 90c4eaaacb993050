/*
 * Supplies fixed configuration values: a list count of 15, a start position of 8, a game
 * identifier, and a false flag.
 */
package com.teldavel.game.entity;

public class Const {

    /**
     * 获取抽取列表数量
     */
    public static int getCusStep() {
        return 15;
    }

    /**
     * 抽取位置开始
     */
    public static int getCusPosition() {
        return 8;
    }

    /**
     * 当前游戏的名字
     */
    public static String getCurrentGame() {
        return "xjmnq";
    }

    public static boolean openZero() {
        return false;
    }

}
