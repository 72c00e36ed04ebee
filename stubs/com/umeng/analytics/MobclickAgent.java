package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics. The served com.umeng.umsdk:common:9.3.8 jar cannot load on this
 * JVM (its classes are version 51 without stack maps: VerifyError, under Robolectric too), so this
 * class, compiled into the app's classes, takes its place. Page resume/pause do nothing; each
 * event is logged (tag "MobclickStandIn") so a run can see it.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickStandIn", "event " + eventId);
    }
}
