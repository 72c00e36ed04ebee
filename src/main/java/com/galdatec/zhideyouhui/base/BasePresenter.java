/*
 * Presenter base that holds its view weakly and drops the reference on the owner's ON_DESTROY
 * event. Subclasses must check for a null reference or a cleared view before using it.
 */
package com.galdatec.zhideyouhui.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class BasePresenter<V> implements LifecycleObserver {
    protected WeakReference<V> mWeakView;

    public void attachView(V view) {
        mWeakView = new WeakReference<>(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachView() {
        if (null != mWeakView) {
            mWeakView.clear();
            mWeakView = null;
        }
    }
}
