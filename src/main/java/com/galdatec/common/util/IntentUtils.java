/*
 * Static helpers that start activities and other apps. Methods that take an Activity launch from
 * it. startAction launches from the activity AtyManager reports as current. The app launchers use
 * the application context AppCommon.CONTEXT, so their intents carry FLAG_ACTIVITY_NEW_TASK. A
 * missing host returns quietly, and a missing target app produces a toast.
 */
package com.galdatec.common.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.app.AtyManager;

public class IntentUtils {
    /**
     * Starts toAty as an explicit intent; fromAty must be non-null.
     */
    public static void startAty(Activity fromAty, Class toAty){
        fromAty.startActivity(new Intent(fromAty, toAty));
    }

    public static void goAppDetail(@Nullable Activity activity){
        if (activity == null) {
            return;
        }
        // Opens the system app-details settings screen for this app, identified by a package: URI
        // built from the activity's own package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static void startAction(String action, Uri uri){
        // With no current activity nothing starts, and the caller gets no signal.
        Activity activity = AtyManager.INSTANCE.getCurrentAty();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(action, uri));
    }

    public static void openWeChat() {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed because AppCommon.CONTEXT is not an Activity, and starting an activity from a
            // non-Activity context without a new task fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // If the component is absent the start throws, and the catch shows a not-installed
            // toast.
            AppCommon.CONTEXT.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    public static void openTaobao(){
        Intent taobao =  AppCommon.CONTEXT.getPackageManager()
                .getLaunchIntentForPackage("");
        if( taobao != null){
            taobao.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
            AppCommon.CONTEXT.startActivity(taobao);
        }else{
            ToastUtils.show("检查到您手机没有安装淘宝，请安装后使用该功能");
        }
    }

    public static boolean isTaobaoInstalled(){
        PackageManager pm = AppCommon.CONTEXT.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo("", PackageManager.GET_ACTIVITIES);
            if(packageInfo !=null){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
