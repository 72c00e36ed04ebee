/*
 * Receives callbacks from the XG push SDK but acts only on notification clicks; every other
 * callback is left empty. On a click, the notification's custom content is parsed from JSON into a
 * map, and its "mothed" and "content" values become a UrlClickVO tagged "notify". That event is
 * posted sticky, so the event bus keeps it for a subscriber that registers after the click.
 */
package com.galdatec.zhideyouhui.push.xinge;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.eventbus.eventmodel.UrlClickVO;
import com.galdatec.common.http.JsonHelper;
import com.galdatec.common.util.MapUtils;

import java.util.Map;

public class XinGeMsgReceiver extends XGPushBaseReceiver {
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xGPushShowedResult) {
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xGPushClickedResult) {
        // A null context or result ends the call, and nothing is posted.
        if (context == null || xGPushClickedResult == null) return;
        // 通知点击
        if (xGPushClickedResult.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // The map is parsed with the raw Map.class type, and its values are read as strings
            // under the keys exactly as spelled here.
            Map<String, String> map = JsonHelper.INSTANCE.json2Model(xGPushClickedResult.getCustomContent(), Map.class);
            // An empty parse result posts no event.
            if (MapUtils.isEmpty(map)) return;
            UrlClickVO eventbusModel = new UrlClickVO(map.get("mothed"), map.get("content"));
            // The "notify" type marks this event as coming from a notification click rather than
            // from another UrlClickVO source.
            eventbusModel.setType("notify");
            EventBusUtils.getInstance().postSticky(eventbusModel);
        }
    }

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xGPushRegisterResult) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xGPushTextMessage) {
    }
}
