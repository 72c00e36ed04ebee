/*
 * Thin guards over the utilcode file helpers that return false or null for a null or empty path
 * before delegating.
 */
package com.galdatec.common.util;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;

public class FileUtils {
    public static boolean isFileExists(String path) {
        // This binds to the single-argument notEmpty overload, so a path made only of spaces still
        // reaches the library check.
        return BaseUtils.notEmpty(path) && com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    @Nullable
    public static String readFile2String(String path) {
        if (BaseUtils.isEmpty(path)) {
            return null;
        }
        return FileIOUtils.readFile2String(path);
    }
}
