/*
 * Derives an apk file name from a download URL's last path segment.
 */
package com.teldavel.game.download;

import android.net.Uri;

public class StringUtil {

    /**
     * 下载地址的最后一段, 即apk文件名
     */
    public static String getApkNameByUrl(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
