/*
 * Fluent helper that forwards callbacks straight to a BaseDialog, then shows it by adding it to
 * the activity's support fragment manager.
 */
package com.galdatec.zhideyouhui.base.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class DialogBuilder {
    private Activity mActivity;
    private BaseDialog mBaseDialog;

    public DialogBuilder(@NonNull Activity activity, @NonNull BaseDialog dialog) {
        mActivity = activity;
        mBaseDialog = dialog;
    }

    public DialogBuilder setNegativeCallback(@Nullable DialogClickCallback mNegativeCallback) {
        mBaseDialog.setNegativeCallback(mNegativeCallback);
        return this;
    }

    public <T> DialogBuilder setResultCallback(@Nullable DialogResultCallback<T> mResultCallback) {
        mBaseDialog.setResultCallback(mResultCallback);
        return this;
    }

    public DialogBuilder setPositiveCallback(@Nullable DialogClickCallback mOnClickCallback) {
        mBaseDialog.setPositiveCallback(mOnClickCallback);
        return this;
    }

    /**
     * The activity must be a FragmentActivity, or the cast throws ClassCastException. The add is
     * committed with state loss allowed, so show works after the activity saved its state. The
     * commit is asynchronous, so the returned dialog is not yet attached when this returns.
     */
    public BaseDialog show() {
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(mBaseDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
        return mBaseDialog;
    }
}
