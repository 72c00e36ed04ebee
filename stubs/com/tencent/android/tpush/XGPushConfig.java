package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Xinge push SDK (not served here): keeps the push settings the app makes (debug
 * log, vendor channels and their Xiaomi/Meizu ids); nothing reads them.
 */
public class XGPushConfig {
    private static boolean sDebug;
    private static boolean sOtherPush;
    private static boolean sHuaweiDebug;
    private static String sMiPushAppId;
    private static String sMiPushAppKey;
    private static String sMzPushAppId;
    private static String sMzPushAppKey;

    public static void enableDebug(Context context, boolean debug) {
        sDebug = debug;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        sOtherPush = enable;
    }

    public static void setHuaweiDebug(boolean debug) {
        sHuaweiDebug = debug;
    }

    public static void setMiPushAppId(Context context, String appId) {
        sMiPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        sMiPushAppKey = appKey;
    }

    public static void setMzPushAppId(Context context, String appId) {
        sMzPushAppId = appId;
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        sMzPushAppKey = appKey;
    }
}
