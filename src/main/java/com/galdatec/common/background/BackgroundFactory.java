package com.galdatec.common.background;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 说明: 布局加载时创建 View 的工厂
 * Views are created by the intercept factory (the AppCompat delegate, or the factory the inflater
 * had before); a null lets the LayoutInflater create the view as usual.
 */
public class BackgroundFactory implements LayoutInflater.Factory2 {

    private LayoutInflater.Factory mViewCreateFactory;
    private LayoutInflater.Factory2 mViewCreateFactory2;

    public void setInterceptFactory(LayoutInflater.Factory factory) {
        mViewCreateFactory = factory;
    }

    public void setInterceptFactory2(LayoutInflater.Factory2 factory) {
        mViewCreateFactory2 = factory;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(@Nullable View parent, String name, Context context, AttributeSet attrs) {
        if (mViewCreateFactory2 != null) {
            return mViewCreateFactory2.onCreateView(parent, name, context, attrs);
        }
        if (mViewCreateFactory != null) {
            return mViewCreateFactory.onCreateView(name, context, attrs);
        }
        return null;
    }
}
