package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Xinge push SDK (not served here): a BroadcastReceiver that turns a
 * notification-click broadcast into onNotifactionClickedResult, so a push click can be driven by
 * a broadcast:
 * <pre>
 *   action {@value #ACTION_CLICK}
 *   extra  {@value #EXTRA_CUSTOM_CONTENT} (String): the push's custom content, e.g.
 *          {"mothed":"...","content":"..."}
 * </pre>
 * It is delivered as an XGPushClickedResult of type NOTIFACTION_CLICKED_TYPE. Other broadcasts
 * are ignored; the other callbacks are never called by the stand-in.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICK = "com.tencent.android.tpush.action.CLICK";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_CLICK.equals(intent.getAction())) return;
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        Log.i("XGPushStandIn", "notification click " + customContent);
        onNotifactionClickedResult(context, new XGPushClickedResult(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, customContent));
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
