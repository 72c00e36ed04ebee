package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qiyu customer-service SDK (not served here): keeps the user info;
 * openServiceActivity shows no screen and only logs the open (tag "UnicornStandIn", with title,
 * source and user id); unread-count listeners are kept (add true adds, false removes) and are
 * told, on the calling thread, of every count a run sets with {@link #setUnreadCount(int)}
 * (starts at 0).
 */
public class Unicorn {
    private static final String TAG = "UnicornStandIn";
    private static final List<UnreadCountChangeListener> LISTENERS = new ArrayList<>();
    private static YSFUserInfo sUserInfo;
    private static int sUnreadCount;

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        sUserInfo = userInfo;
        Log.i(TAG, "setUserInfo " + (userInfo == null ? null : userInfo.userId + " " + userInfo.data));
        return true;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
        } else {
            LISTENERS.remove(listener);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "openServiceActivity title=" + title
                + " source=" + (source == null ? null : source.uri + "|" + source.title + "|" + source.custom)
                + " user=" + (sUserInfo == null ? null : sUserInfo.userId));
    }

    public static int getUnreadCount() {
        return sUnreadCount;
    }

    /** For a run: sets the unread count and tells every listener. */
    public static void setUnreadCount(int count) {
        sUnreadCount = count;
        for (UnreadCountChangeListener listener : new ArrayList<>(LISTENERS)) {
            listener.onUnreadCountChange(count);
        }
    }
}
