/*
 * Two independent, stateless helpers: one hands a package file to the system installer, the other
 * reports whether this app's process is the foreground one.
 */
package com.galdatec.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.galdatec.common.app.AppCommon;

import java.io.File;
import java.util.List;

public class AppUtils {


    /**
     * 安装App
     *
     * @param filePath 文件路径
     */
    public static void installApp(String filePath) {

        if (BaseUtils.isEmpty(filePath)) {
            return;
        }

        // Turns the path into a content URI under a fixed authority, which must match a provider
        // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
        // outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(AppCommon.CONTEXT, "com.galdatec.qianghuo.fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the intent starts from the application context rather than
        // an activity. The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AppCommon.CONTEXT.startActivity(intent);

    }

    /**
     * 判断应用是否运行在前台
     */
    public static boolean isAppOnForeground(Activity activity) {

        if (activity == null) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        //Returns a list of application processes that are running on the device
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (ListUtils.isEmpty(appProcesses)) {
            return false;
        }

        // Only the first process marked IMPORTANCE_FOREGROUND is compared. If it belongs to
        // another package, the result is false even when this app's process appears later in the
        // list.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return appProcess.processName.equals(activity.getPackageName());
            }
        }

        return false;
    }


}
