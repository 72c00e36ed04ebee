/*
 * Launch screen that sets no layout of its own and passes control to the presenter's
 * initPermission right after super.onCreate.
 */
package com.galdatec.zhideyouhui.appfeature.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.base.BaseMVPAty;

/**
 * 启动页: 检查权限后注册会话, 再打开主页 (见 SplashP)
 */
public class SplashAty extends BaseMVPAty<SplashContract.IView, SplashP> implements SplashContract.IView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.initPermission();
    }

    @Override
    protected SplashP createPresenter() {
        return new SplashP();
    }
}
