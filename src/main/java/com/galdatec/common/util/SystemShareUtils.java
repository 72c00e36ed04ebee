package com.galdatec.common.util;

import android.os.Build;
import android.os.StrictMode;

/**
 * 系统分享
 */
public class SystemShareUtils {

    /**
     * Android 7.0 起以 file:// Uri 分享文件会抛出 FileUriExposedException，
     * 换成不做检测的 VmPolicy 后系统分享可直接带文件。
     */
    public static void initConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }
}
