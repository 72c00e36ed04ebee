/*
 * Reports, as one of three string codes, whether this app may post notifications, by calling
 * AppOpsManager's checkOpNoThrow through reflection.
 */
package com.galdatec.common.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.galdatec.common.app.AppCommon;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotifiUtils {

    /**
     * Status codes returned by getNotifiType: closed, opened, and unknown when the check cannot
     * run.
     */
    public final static String CLOSED = "0";
    public final static String OPEND = "1";
    public final static String UNKNOW = "-1";

    /**
     * 返回的是状态字符串
     */
    public static @NonNull String getNotifiType(){
        String notifiType = UNKNOW;
        // On API 19 and lower the result is always UNKNOW.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return notifiType;
        }
        try {
            AppOpsManager appOpsManager = (AppOpsManager) AppCommon.CONTEXT.getSystemService(Context.APP_OPS_SERVICE);
            //系统是否开启通知
            String pkg = AppCommon.CONTEXT.getPackageName();
            int uid = AppCommon.CONTEXT.getApplicationInfo().uid;
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object argument to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            int result = (int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg);
            // Mode 0 is AppOpsManager.MODE_ALLOWED, and any other mode counts as closed. Any
            // reflection failure leaves UNKNOW.
            notifiType = (result == 0) ? OPEND:CLOSED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notifiType;
    }
}
