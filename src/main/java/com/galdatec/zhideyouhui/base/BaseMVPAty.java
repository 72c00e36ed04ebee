/*
 * Activity base that builds its presenter in onCreate, gives it this activity as the view and ties
 * it to the activity lifecycle so it detaches on destroy.
 */
package com.galdatec.zhideyouhui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseMVPAty<V, P extends BasePresenter<V>> extends BaseAty {
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        getLifecycle().addObserver(mPresenter);
    }

    protected abstract P createPresenter();
}
