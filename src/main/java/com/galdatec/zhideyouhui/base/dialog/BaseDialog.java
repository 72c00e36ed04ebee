/*
 * Dialog fragment base that fills the screen with a transparent window and offers optional
 * positive, negative and typed-result callbacks. Subclasses call onPositive, onNegative or
 * setResult from their views, and callers set the callbacks directly or through DialogBuilder.
 * Start, pause and create also report to the NBS tracing classes.
 */
package com.galdatec.zhideyouhui.base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Unbinder;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.galdatec.common.util.ToastUtils;

@NBSInstrumented
public abstract class BaseDialog extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    protected Activity mBaseAty;
    protected Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mBaseAty = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        if (window != null) {
            // A transparent background leaves the look to the subclass layout, and MATCH_PARENT on
            // both axes makes the window fill the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses set mUnbinder when binding views; it is released here because the view can be
        // destroyed while the fragment lives on.
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
    }

    /**
     * Blocks dismissal by outside touch and by the back key. The listener consumes every back key
     * event, press and release, and passes other keys on.
     */
    protected void setNotCancel() {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });

    }

    private DialogClickCallback mPositiveCallback;
    private DialogClickCallback mNegativeCallback;

    /**
     * Dismisses whether or not a callback was set; dismissAllowingStateLoss lets this run after
     * the host has saved its state.
     */
    protected void onPositive() {
        if (mPositiveCallback != null) {
            mPositiveCallback.onClick(this);
        }
        dismissAllowingStateLoss();
    }

    protected void onNegative() {
        if (mNegativeCallback != null) {
            mNegativeCallback.onClick(this);
        }
        dismissAllowingStateLoss();
    }


    private DialogResultCallback mResultCallback;

    /**
     * Unlike onPositive and onNegative, this returns without dismissing when no result callback is
     * set, so the dialog stays open.
     */
    protected <T> void setResult(@Nullable T result) {
        if (null == mResultCallback) {
            return;
        }
        mResultCallback.result(result);
        dismissAllowingStateLoss();
    }

    protected void setToast(String msg) {
        ToastUtils.show(msg);
    }

    public void setNegativeCallback(DialogClickCallback mNegativeCallback) {
        this.mNegativeCallback = mNegativeCallback;
    }

    public void setPositiveCallback(DialogClickCallback mPositiveCallback) {
        this.mPositiveCallback = mPositiveCallback;
    }

    public <T extends Object> void setResultCallback(DialogResultCallback<T> mResultCallback) {
        this.mResultCallback = mResultCallback;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }

}
