/*
 * Dialog base that creates its presenter in onCreateView, before the superclass builds the view,
 * and attaches this dialog as the view. It observes the fragment lifecycle so the presenter
 * detaches on destroy; subclasses must implement V.
 */
package com.galdatec.zhideyouhui.base.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.zhideyouhui.base.BasePresenter;

public abstract class BaseMVPDialog<V, P extends BasePresenter<V>> extends BaseDialog {
    protected P mPresenter;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        getLifecycle().addObserver(mPresenter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract P createPresenter();
}
