/*
 * Reports whether external storage is mounted and how many megabytes of it are usable.
 */
package com.galdatec.common.util;

import android.os.Environment;

import java.io.File;

/**
 * SD卡相关的辅助类
 *
 */
public class SDCardUtils {

    /**
     * 判断SDCard是否可用
     *
     * @return
     */
    public static boolean isUseable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SD卡的可用空间大小(MB)
     *
     * @return
     */
    public static long getUsableSize() {
        File path = Environment.getExternalStorageDirectory();
        // Integer division floors to whole megabytes: 1,572,864 bytes gives 1.
        return path.getUsableSpace() / 1024 / 1024;
    }
}
