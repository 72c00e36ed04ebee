/*
 * A stateless singleton lifecycle observer. It forwards each observed owner's resume and pause to
 * MobclickAgent for page-time tracking, and event records a custom event against the application
 * context.
 */
package com.galdatec.zhideyouhui.umengevent;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.galdatec.zhideyouhui.app.MyApp;
import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计：页面时长（每个页面的生命周期）和自定义事件
 */
public final class UmengUtil implements LifecycleObserver {
    public static final UmengUtil INSTANCE = new UmengUtil();

    private UmengUtil() {
    }

    /**
     * Added to Activity lifecycles, so the owner is the Activity itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner lifecycleOwner) {
        // Precondition: the owner must be a Context, or this cast throws a ClassCastException.
        MobclickAgent.onResume((Context) lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner lifecycleOwner) {
        MobclickAgent.onPause((Context) lifecycleOwner);
    }

    /**
     * 自定义事件统计
     *
     * @param eventId 友盟后台配置的事件 id
     */
    public void event(String eventId) {
        MobclickAgent.onEvent(MyApp.CONTEXT, eventId);
    }
}
