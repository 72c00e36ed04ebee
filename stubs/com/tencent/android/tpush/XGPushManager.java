package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Xinge push SDK (not served here): registerPush logs the account and answers
 * onSuccess(token, 0) at once with this device's stand-in token ({@link #DEVICE_TOKEN}, made once
 * per process).
 */
public class XGPushManager {

    public static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        Log.i("XGPushStandIn", "registerPush account=" + account + " token=" + DEVICE_TOKEN);
        if (callback != null) {
            callback.onSuccess(DEVICE_TOKEN, 0);
        }
    }
}
