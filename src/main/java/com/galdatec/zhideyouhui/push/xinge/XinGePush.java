/*
 * Configures the XG push SDK and registers the device under the app's user id. init() sets SDK
 * options on the application context: debug logging off, other push channels enabled, and the
 * MiPush and MzPush ids and keys. initToken() registers the device, binding the push account to
 * LoginUtils.getUid(). The outcome is only logged, so callers get no result back. attachInApp has
 * an empty body.
 */
package com.galdatec.zhideyouhui.push.xinge;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.galdatec.zhideyouhui.app.MyApp;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;

public class XinGePush {
    private static final String MZ_APP_ID = "YOUR_MZ_APP_ID";
    private static final String MZ_APP_KEY = "YOUR_MZ_APP_KEY";
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    public static void init() {
        XGPushConfig.enableDebug(MyApp.CONTEXT, false); //设置log开关，第二个参数为true表示开，开发阶段可以打开，release版本时务必关闭否则影响性能!
        // Enabling other push lets the SDK use the vendor channels whose ids and keys are set
        // below.
        XGPushConfig.enableOtherPush(MyApp.CONTEXT, true);

        XGPushConfig.setHuaweiDebug(true);
        XGPushConfig.setMiPushAppId(MyApp.CONTEXT, MI_APP_ID);
        XGPushConfig.setMiPushAppKey(MyApp.CONTEXT, MI_APP_KEY);
        XGPushConfig.setMzPushAppId(MyApp.CONTEXT, MZ_APP_ID);
        XGPushConfig.setMzPushAppKey(MyApp.CONTEXT, MZ_APP_KEY);
    }
    public static void initToken() {
        // The account is the current uid at call time, so a later change of user is not picked up
        // by itself. On success, data carries the device token, which is what gets logged.
        XGPushManager.registerPush(MyApp.CONTEXT, LoginUtils.getUid(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    public static void attachInApp(Context context) {
    }
}
