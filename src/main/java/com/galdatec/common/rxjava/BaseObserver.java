/*
 * Base RxJava observer that forwards events to overridable hooks, optionally only while a weakly
 * referenced object is still alive. Passing a non-null WeakReference to the constructor turns the
 * guard on. Once that referent is collected, next, complete and error events are dropped silently.
 * Completion calls onMyComplete and then onMyFinal(true). Errors are logged, then onMyError and
 * onMyFinal(false) run.
 */
package com.galdatec.common.rxjava;

import android.support.annotation.Nullable;

import com.galdatec.common.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BaseObserver<T> implements Observer<T> {

    private boolean mIsNeedWeak;//是否需要处理弱引用

    @Nullable
    private WeakReference mWeakReference;

    public BaseObserver(@Nullable WeakReference weakReference){
        this.mWeakReference=weakReference;
        mIsNeedWeak=null!=weakReference;
    }

    /**
     * The Disposable is not kept, so this class offers no way to cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        // With no reference, the first test passes. With a reference whose referent has been
        // collected, get() returns null and the hook is skipped.
        if (!mIsNeedWeak||(mWeakReference!=null&&mWeakReference.get()!=null)) {
            onMyNext(t);
        }
    }

    @Override
    public void onComplete() {
        if (!mIsNeedWeak||(mWeakReference!=null&&mWeakReference.get()!=null)) {
            onMyComplete();
            onMyFinal(true);
        }
    }

        @Override
    public void onError(@NonNull Throwable e) {
        if (!mIsNeedWeak||(mWeakReference!=null&&mWeakReference.get()!=null)) {
            LogUtils.e(e.getMessage());
            onMyError(e);
            onMyFinal(false);
        }
    }


    protected void onMyError(@NonNull Throwable e){}

    protected void onMyNext(@NonNull T t){}

    protected void onMyComplete(){}

    protected void onMyFinal(boolean isComplete){}


}
