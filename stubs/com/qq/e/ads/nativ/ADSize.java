package com.qq.e.ads.nativ;

/**
 * Stand-in for the Tencent GDT ad SDK's ad size (the SDK is not served by any registry).
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    /** Sizes only matter to the SDK's own drawing, which this stand-in does not do. */
    public ADSize(int width, int height) {
    }
}
