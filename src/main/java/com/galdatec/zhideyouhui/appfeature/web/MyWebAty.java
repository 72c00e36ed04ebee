/*
 * Shows one web page whose URL comes from start. The share button stays hidden until the page
 * supplies share data through setShareInfo. MyWebViewClient receives this activity, and the chrome
 * client updates the progress bar. setTitle, setNetError and setShareInfo are the entry points
 * used by those web clients. The activity is on the event bus from onCreate to onDestroy, so
 * payment results are passed into the page through WebService.dealPayResult. Back steps through
 * the web history before closing.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseAty;
import com.galdatec.zhideyouhui.model.MiniShareVO;
import com.galdatec.zhideyouhui.model.eventbus.PayResultVO;
import com.galdatec.zhideyouhui.umengshare.UMShareCallback;
import com.galdatec.zhideyouhui.umengshare.UMShareUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页：加载 WebHelper 拼好的地址，页面里的 /nativeapp 链接交给 MyWebViewClient
 */
public class MyWebAty extends BaseAty {
    private static final String KEY_URL = "url";

    ImageView ivSharePop;
    TextView mTvNetInfo;
    TextView tvTitle;
    WebView mWebView;
    ProgressBar progressBar;
    ImageView ivNetError;

    /**
     * Kept so onDestroy can undo the ButterKnife binding.
     */
    private Unbinder mUnbinder;

    /**
     * 页面通过 /nativeapp/minishare 设置的分享信息，设置后才显示分享按钮
     */
    @Nullable
    private MiniShareVO mShareInfo;

    public static void start(String url) {
        Intent intent = new Intent(AppCommon.CONTEXT, MyWebAty.class);
        intent.putExtra(KEY_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_aty);
        mUnbinder = ButterKnife.bind(this);
        // Must stay paired with the unregister call in onDestroy.
        EventBusUtils.getInstance().register(this);

        // The share button is hidden until setShareInfo supplies data, so share never runs before
        // that.
        ivSharePop.setVisibility(View.GONE);
        ivSharePop.setOnClickListener(v -> share());
        // The error views start hidden.
        setNetError(false);

        WebService.setWebSetting(mWebView.getSettings());
        mWebView.setWebViewClient(new MyWebViewClient(this));
        mWebView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // For example, a progress of 45 keeps the bar visible, and 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    /**
     * MyWebChromeClient 收到网页标题时调用
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 网页加载失败时显示错误页，点击错误页重新加载
     */
    public void setNetError(boolean isError) {
        ivNetError.setVisibility(isError ? View.VISIBLE : View.GONE);
        mTvNetInfo.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * 页面设置了分享信息后显示分享按钮
     */
    void setShareInfo(@NonNull MiniShareVO shareInfo) {
        // Stored before the button is shown, so any tap on share finds this data set.
        mShareInfo = shareInfo;
        ivSharePop.setVisibility(View.VISIBLE);
    }

    private void share() {
        UMShareUtils.shareMini(this, mShareInfo, new UMShareCallback() {
            @Override
            public void onMyResult(boolean isSuccess, @Nullable String errMsg) {
                // On failure the toast shows errMsg, which may be null.
                ToastUtils.show(isSuccess ? "分享成功" : errMsg);
            }
        });
    }

    /**
     * 淘宝购买的支付结果回传给网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultVO payResult) {
        // ThreadMode.MAIN delivers the event on the main thread, where the WebView has to be used.
        WebService.dealPayResult(mWebView, payResult);
    }

    /**
     * Retry: hides the error views, shows the WebView again and reloads the current page.
     */
    public void onViewClicked() {
        setNetError(false);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }

    /**
     * Goes through onBackPressed, so the same web-history rule applies.
     */
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // For example, two pages into the site, back returns to the previous page; on the first
        // page, back closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered first so no payment event reaches the WebView after WebService
        // tears it down; unbinding comes after that.
        EventBusUtils.getInstance().unregister(this);
        WebService.doWebDestory(mWebView);
        mUnbinder.unbind();
        super.onDestroy();
    }
}
