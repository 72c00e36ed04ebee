/*
 * Tracks activities in creation order through lifecycle callbacks, so one shared instance can
 * finish them all or return the newest. The list changes only while this observer is registered on
 * each activity's lifecycle.
 */
package com.galdatec.common.app;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理器
 */
public final class AtyManager implements LifecycleObserver {
    public static final AtyManager INSTANCE = new AtyManager();

    private final List<Activity> mAtyList = new ArrayList<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void addAty(LifecycleOwner lifecycleOwner) {
        // The cast assumes every observed lifecycle owner is an Activity; any other owner raises
        // ClassCastException.
        mAtyList.add((Activity) lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void removeAty(LifecycleOwner lifecycleOwner) {
        mAtyList.remove(lifecycleOwner);
    }

    public void finishAll() {
        for (Activity activity : mAtyList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public Activity getCurrentAty() {
        Activity activity = null;
        if (mAtyList.size() > 0) {
            // The last entry is the most recently created activity not yet destroyed; null is
            // returned when the list is empty.
            activity = mAtyList.get(mAtyList.size() - 1);
        }
        return activity;
    }
}
