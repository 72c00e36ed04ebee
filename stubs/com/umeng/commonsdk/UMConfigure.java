package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's common SDK init. The served com.umeng.umsdk:common:9.3.8 jar cannot load
 * on this JVM (its classes are version 51 without stack maps: VerifyError, under Robolectric too),
 * so this class, compiled into the app's classes, takes its place. init only logs its arguments.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigureStandIn", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
