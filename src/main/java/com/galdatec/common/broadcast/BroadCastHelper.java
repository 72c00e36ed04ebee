/*
 * Ties a connectivity broadcast receiver to an activity's lifecycle. Once this object is added as
 * an observer of a Lifecycle, ON_CREATE registers the receiver for connectivity-change broadcasts
 * and ON_DESTROY unregisters it. Each step does nothing if either the activity or the receiver is
 * null.
 */
package com.galdatec.common.broadcast;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 广播生命周期注册与反注册辅助类
 */

public class BroadCastHelper implements LifecycleObserver {

    private Activity mActivity = null;
    private BroadcastReceiver mNetStatusReceiver = null;

    public BroadCastHelper(Activity activity, BroadcastReceiver netStatusReceiver) {
        this.mActivity = activity;
        this.mNetStatusReceiver = netStatusReceiver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void registerReceiver() {
        if (mActivity != null && mNetStatusReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            // Only connectivity-change broadcasts reach the receiver, because this filter holds no
            // other action.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            mActivity.registerReceiver(mNetStatusReceiver, intentFilter);
        }
    }

    /**
     * Must run only after the ON_CREATE registration has happened, because Android's
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unRegisReceiver() {
        if (mNetStatusReceiver != null && mActivity != null)
            mActivity.unregisterReceiver(mNetStatusReceiver);
    }
}
