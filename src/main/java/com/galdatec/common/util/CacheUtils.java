/*
 * Measures and clears the app's cache directories. The internal cache is always included, and the
 * external cache only while external storage is mounted. getTotalCacheSize sums file sizes
 * recursively and formats the total with a 1024-based unit. clearAllCache deletes both trees depth
 * first, including the cache directories themselves.
 */
package com.galdatec.common.util;

import android.os.Environment;

import com.galdatec.common.app.AppCommon;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {


    /**
     * 获取总缓存 转换
     *
     * @return
     */
    public static String getTotalCacheSize() {
        long cacheSize = getFolderSize(AppCommon.CONTEXT.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(AppCommon.CONTEXT.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }


    /**
     * 清除所有缓存
     */
    public static void clearAllCache() {
        // deleteDir's boolean is ignored here, so a partial deletion is not reported to the
        // caller.
        deleteDir(AppCommon.CONTEXT.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(AppCommon.CONTEXT.getExternalCacheDir());
        }
    }


    private static boolean deleteDir(File dir) {
        // Children go first because File.delete removes only empty directories. The first child
        // that fails stops the walk and returns false, leaving later siblings in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // A null directory counts as deleted; for a plain file this is simply its delete.
        return dir == null || dir.delete();
    }//递归删除目录下的所有文件及子目录下所有文件


    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // A null file makes listFiles throw, and the catch turns that into size 0. listFiles
            // returns null for a plain file or an unreadable folder, which adds nothing.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File child : fileList) {
                    // 如果下面还有文件
                    if (child.isDirectory()) {
                        size = size + getFolderSize(child);
                    } else {
                        size = size + child.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    private static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit where the value reaches 1,
        // rounding half up to two places. For example, 512 bytes gives "0 KB", 2048 bytes gives
        // "2.00 KB", and 1572864 bytes is 1536 KB, then 1.5 MB, shown as "1.50 MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0 KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the short decimal form, for example 1.5, so
            // rounding works on that instead of the double's exact binary expansion.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + " TB";
    }


}
