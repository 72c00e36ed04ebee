/*
 * Wraps the Qiyu (Unicorn) customer-service SDK. setUserInfo pushes the logged-in user's uid and
 * phone to it. open() shows the service chat screen, and openFromNotifi() does the same only when
 * the app was started from a service notification. Unread-message counts reach the app two ways:
 * pushed, as KefuMsgNumVO events on the event bus, or pulled on demand through getUnreadCount().
 * setNotifiStatus has an empty body.
 */
package com.galdatec.zhideyouhui.qiyu;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.zhideyouhui.app.MyApp;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.model.eventbus.KefuMsgNumVO;

public class Qiyu {
    private static final String APP_KEY = "YOUR_QIYU_APP_KEY";

    public static void setUserInfo() {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = LoginUtils.getUid();
        // The data field is a JSON array of key/value entries built by string concatenation. The
        // real_name entry carries the uid, not a name, and mobile_phone is marked visible with
        // hidden false.
        userInfo.data = "[" +
                "{\"key\":\"real_name\", \"value\":\"" + LoginUtils.getUid() + "\"}," +
                "{\"key\":\"mobile_phone\", \"hidden\":false, \"value\":\"" + LoginUtils.getTel() + "\"}" +
                "]";
        Unicorn.setUserInfo(userInfo);
    }

    private static void addUnreadChangeListener() {
        // Each unread count change is rebroadcast as a KefuMsgNumVO event. init() registers it.
        Unicorn.addUnreadCountChangeListener(new UnreadCountChangeListener() {
            @Override
            public void onUnreadCountChange(int count) {
                EventBusUtils.getInstance().post(new KefuMsgNumVO(count));
            }
        }, true);
    }

    public static void open() {
        // The source has an empty uri and an empty title, plus a fixed custom string.
        ConsultSource source = new ConsultSource("", "", "custom information string");
        // The chat is opened on the application context, with the screen title given here.
        Unicorn.openServiceActivity(MyApp.CONTEXT, "抢货客服", source);
    }

    // 从客服通知栏进入时打开客服
    public static void openFromNotifi(@NonNull Activity activity) {
        // Only an intent carrying this notification extra opens the chat. Replacing the intent
        // afterwards removes the extra, so a later call on the same activity does not open the
        // chat again.
        if (activity.getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            // 启动客服
            open();
            // 恢复初始intent
            activity.setIntent(new Intent());
        }
    }

    public static void setNotifiStatus(boolean status) {
    }

    /**
     * Reads the count straight from the SDK, independent of the listener that posts KefuMsgNumVO
     * events.
     */
    public static int getUnreadCount() {
        return Unicorn.getUnreadCount();
    }

    /**
     * Registers the unread count listener; called once from MyApp.
     */
    public static void init() {
        addUnreadChangeListener();
    }
}
