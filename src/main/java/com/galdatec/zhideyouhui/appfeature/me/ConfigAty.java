/*
 * Settings screen where each entry has its own click handler. The cache size is shown on create
 * and read again right after clearing. The logout entry shows only when logged in, and a
 * successful logout closes the screen. The agreement and privacy entries open web pages, the
 * Taobao entry shows the authorization result as a toast, and the about entry opens AboutAty.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.CacheUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.app.AppConstants;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.appfeature.web.WebHelper;
import com.galdatec.zhideyouhui.base.BaseAty;
import com.galdatec.zhideyouhui.initview.EntryView;
import com.galdatec.zhideyouhui.taobao.TBService;

/**
 * 设置：清除缓存、用户协议、隐私政策、淘宝授权、关于、退出登录
 */
public class ConfigAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_cache)
    EntryView viewCache;
    @BindView(R.id.view_logout)
    TextView viewLogout;
    @BindView(R.id.view_user_deal)
    EntryView viewUserDeal;
    @BindView(R.id.view_private)
    EntryView viewPrivate;

    public static void start() {
        Intent intent = new Intent(AppCommon.CONTEXT, ConfigAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_aty);
        ButterKnife.bind(this);
        tvTitle.setText("设置");
        // The size is read once here and refreshed only after a clear.
        viewCache.setMsg(CacheUtils.getTotalCacheSize());
        // 未登录时不显示退出登录
        viewLogout.setVisibility(LoginUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.view_cache)
    public void onViewCacheClicked() {
        CacheUtils.clearAllCache();
        // Reading the size again after clearing makes the entry show what is left.
        viewCache.setMsg(CacheUtils.getTotalCacheSize());
        ToastUtils.show("缓存已清除");
    }

    @OnClick(R.id.view_logout)
    public void onViewLogoutClicked() {
        LoginUtils.logout((result, message) -> {
            ToastUtils.show(message);
            // A failed logout shows its message and leaves the screen open.
            if (result) {
                finish();
            }
        });
    }

    @OnClick(R.id.view_user_deal)
    public void onViewUserDealClicked() {
        WebHelper.startMyWeb(AppConstants.AGREEMENT_URL);
    }

    @OnClick(R.id.view_private)
    public void onViewPrivateClicked() {
        // The privacy page URL is H5_URL with "privacy" appended, the same as on the login screen.
        WebHelper.startMyWeb(AppConstants.H5_URL + "privacy");
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.view_login_tb)
    public void onLoginTbClicked() {
        // Only isLogin picks the toast text; the returned message is not shown.
        TBService.showLogin(true, (isLogin, message) -> ToastUtils.show(isLogin ? "淘宝授权成功" : "淘宝授权失败"));
    }

    @OnClick(R.id.view_about)
    public void onViewAboutClicked() {
        AboutAty.start();
    }
}
