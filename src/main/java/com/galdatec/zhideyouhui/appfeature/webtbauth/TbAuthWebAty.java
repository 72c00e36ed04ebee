/*
 * Runs the Taobao authorization page for one app key and reports the outcome once. start parks the
 * callback in a static field and launches the screen. onCreate moves the callback into the
 * instance, loads the authorize URL, and starts TbAuthWebP polling getWebUrl with the Alimama id.
 * result delivers the callback at most once and finishes, whether the presenter reports a result
 * or the user backs out.
 */
package com.galdatec.zhideyouhui.appfeature.webtbauth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.web.WebService;
import com.galdatec.zhideyouhui.base.BaseCallback;
import com.galdatec.zhideyouhui.base.BaseMVPAty;

/**
 * 淘宝联盟授权：打开 appKey 对应的淘宝授权页，TbAuthWebP 轮询到回调地址后绑定，结果交给回调并关闭
 */
public class TbAuthWebAty extends BaseMVPAty<TbAuthWebContract.IView, TbAuthWebP> implements TbAuthWebContract.IView {
    private static final String KEY_ALIMAMA_ID = "alimama_id";
    private static final String KEY_APP_KEY = "app_key";
    // 淘宝授权页（token 方式），授权后跳到 oauth.taobao.com/oauth2...#access_token=...
    private static final String AUTHORIZE_URL = "https://oauth.taobao.com/authorize?response_type=token&view=wap&client_id=";

    TextView tvTitle;
    WebView webView;

    private Unbinder mUnbinder;

    /**
     * 回调不能放进 Intent，页面创建时取走
     */
    @Nullable
    private static BaseCallback sCallback;
    @Nullable
    private BaseCallback mCallback;

    public static void start(String alimamaId, String appKey, @Nullable BaseCallback callback) {
        sCallback = callback;
        Intent intent = new Intent(AppCommon.CONTEXT, TbAuthWebAty.class);
        intent.putExtra(KEY_ALIMAMA_ID, alimamaId);
        intent.putExtra(KEY_APP_KEY, appKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tbauth_web_aty);
        mUnbinder = ButterKnife.bind(this);
        // The callback is taken and the static one cleared, so this screen keeps only its own
        // callback and a later start sets a fresh one.
        mCallback = sCallback;
        sCallback = null;
        tvTitle.setText("淘宝授权");

        WebService.setWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient());
        // The app key from start is appended as the client_id value.
        webView.loadUrl(AUTHORIZE_URL + getIntent().getStringExtra(KEY_APP_KEY));
        mPresenter.loopWebUrl(getIntent().getStringExtra(KEY_ALIMAMA_ID));
    }

    @Override
    protected TbAuthWebP createPresenter() {
        return new TbAuthWebP();
    }

    @Override
    public String getWebUrl() {
        // 关闭中不再交出地址，免得轮询再绑定一次
        return isFinishing() ? null : webView.getUrl();
    }

    @Override
    public void result(boolean isSuccess, @Nullable String userName) {
        // 轮询结束（take 用完）时还会再报一次，只通知一次
        if (isFinishing()) {
            return;
        }
        // mCallback is cleared before the call, so a result triggered from inside the callback
        // finds null. finish then makes any later call return early.
        BaseCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onResult(isSuccess, userName);
        }
        finish();
    }

    public void onBackClicked() {
        result(false, null);
    }

    @Override
    public void onBackPressed() {
        // Back does not walk the web history. It reports failure with no user name and closes the
        // screen.
        result(false, null);
    }

    @Override
    protected void onDestroy() {
        WebService.doWebDestory(webView);
        mUnbinder.unbind();
        super.onDestroy();
    }
}
