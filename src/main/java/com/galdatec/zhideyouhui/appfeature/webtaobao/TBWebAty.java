/*
 * Hosts a Taobao web page in BaseScrollWeb as the view side of TBWebP. onCreate wires the WebView
 * with its settings, the qhlib JavaScript bridge, and the error and progress handlers. It then
 * hands any goods to the presenter, records whether the goods has a coupon URL, shows the loading
 * state, loads the given URL, and lets TBWebP.dealUrl act on the type. The presenter drives the
 * view through the contract setters, which keep three flags. One tracks whether the coupon page is
 * still showing, one whether a coupon URL exists, and one whether an order page was reached, which
 * changes how back works.
 */
package com.galdatec.zhideyouhui.appfeature.webtaobao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.web.JavaInterfaceObj;
import com.galdatec.zhideyouhui.appfeature.web.WebService;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.base.BaseScrollWeb;
import com.galdatec.zhideyouhui.model.GoodsVO;

/**
 * 淘宝页面：type 3/5 打开淘宝订单，4 在页面里打开领券页并轮询地址（见 TBWebP.dealUrl）
 */
public class TBWebAty extends BaseMVPAty<TBWebContract.IView, TBWebP> implements TBWebContract.IView {
    private static final String KEY_URL = "url";
    private static final String KEY_TYPE = "type";
    private static final String KEY_GOODS = "goods";

    TextView tvTitle;
    BaseScrollWeb mWebView;
    RelativeLayout layoutMarquee;
    ImageView ivShare;
    TextView mTvFinalPrice;
    TextView tvCountdown;
    LinearLayout layoutCountdownOne;
    ImageView ivQuestion;
    ProgressBar progressbar;
    LinearLayout layoutNetError;
    RelativeLayout layoutLogin;
    ImageView ivCouponError;

    private Unbinder mUnbinder;

    /**
     * 当前是否还在领券页，离开后不再探测领券页是否加载完成
     */
    private boolean mIsInCouponPage = true;
    /**
     * 商品有领券地址时，加载完成由 TBWebP 根据源码判断
     */
    private boolean mIsHaveCouponUrl;
    /**
     * 到过订单列表（已下单）后，返回直接关闭页面
     */
    private boolean mIsPayOrder;

    /**
     * @param type 见 TBWebP.dealUrl："3"、"5" 淘宝订单，"4" 领券页
     */
    public static void start(@Nullable String url, @NonNull String type, @Nullable GoodsVO goods) {
        // Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK
        // is required.
        Intent intent = new Intent(AppCommon.CONTEXT, TBWebAty.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_GOODS, goods);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tbweb_aty);
        mUnbinder = ButterKnife.bind(this);

        // Settings and the qhlib interface are set before any load, so the first page already has
        // them.
        WebService.setWebSetting(mWebView.getSettings());
        // 页面源码通过 qhlib.getHtmlCode 回传，见 JavaInterfaceObj
        mWebView.addJavascriptInterface(new JavaInterfaceObj<>(this), "qhlib");
        // On a load error the spinner is hidden and the error layout replaces the WebView.
        // onNetErrorClicked then lets the presenter decide how to retry.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showProgress(false);
                showNetError(true);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressbar.setProgress(newProgress);
                // When the goods has a coupon URL, the bar is left for the presenter to hide,
                // because reaching 100 does not settle the coupon page. For example, with
                // mIsHaveCouponUrl false and progress 100, the bar is hidden here.
                if (newProgress == 100 && !mIsHaveCouponUrl) {
                    showProgress(false);
                }
            }
        });

        GoodsVO goods = (GoodsVO) getIntent().getSerializableExtra(KEY_GOODS);
        if (goods != null) {
            // dealGoods runs before getGoodsInfo is read, so the coupon URL check sees the passed
            // goods. Without goods, the check reads whatever goods info the presenter already
            // holds.
            mPresenter.dealGoods(mWebView, goods);
        }
        isHaveCouponUrl(BaseUtils.notEmpty(mPresenter.getGoodsInfo().getCouponUrl()));
        showNetError(false);
        showProgress(true);

        String url = getIntent().getStringExtra(KEY_URL);
        if (BaseUtils.notEmpty(url)) {
            // The URL is loaded only when present. dealUrl is still called either way, with the
            // raw URL and type.
            webLoadUrl(url);
        }
        mPresenter.dealUrl(mWebView, url, getIntent().getStringExtra(KEY_TYPE));
    }

    @Override
    protected TBWebP createPresenter() {
        return new TBWebP();
    }

    /**
     * JavaInterfaceObj 在主线程调用，传入网页源码
     */
    public void setWebSourceCode(@Nullable String sourceCode) {
        mPresenter.setWebSourceCode(sourceCode);
    }

    @Override
    public boolean getIsCouponPage() {
        return mIsInCouponPage;
    }

    @Override
    public void isHaveCouponUrl(boolean isHaveCouponUrl) {
        mIsHaveCouponUrl = isHaveCouponUrl;
        // The coupon-error icon is visible only for goods that carry a coupon URL.
        ivCouponError.setVisibility(isHaveCouponUrl ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isInCouponPage(boolean isInCouponPage) {
        mIsInCouponPage = isInCouponPage;
    }

    @Override
    public void setIsPayOrder(boolean isPayOrder) {
        mIsPayOrder = isPayOrder;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showBottomBar(boolean show) {
        layoutMarquee.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetError(boolean show) {
        layoutNetError.setVisibility(show ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initMarqueeOne(SpannableStringBuilder stringBuilder) {
        mTvFinalPrice.setText(stringBuilder);
    }

    @Override
    public void initMarqueeTwo(SpannableStringBuilder stringBuilder) {
        tvCountdown.setText(stringBuilder);
        layoutCountdownOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void startMarquee() {
        // 跑马灯文字需要选中状态才会滚动
        mTvFinalPrice.setSelected(true);
        tvCountdown.setSelected(true);
    }

    @Override
    public void showLogin() {
        layoutLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestion(boolean showQuestion) {
        ivQuestion.setVisibility(showQuestion ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        progressbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void webLoadUrl(@NonNull String url) {
        mWebView.loadUrl(url);
    }

    public void onGetCouponClicked() {
        mPresenter.clickGetCouponNative();
    }

    public void onIvBackClicked() {
        onBackPressed();
    }

    public void onIvFinishClicked() {
        finish();
    }

    public void onIvRefreshClicked() {
        mWebView.reload();
    }

    public void onNetErrorClicked() {
        mPresenter.clickNetError();
    }

    @Override
    public void onBackPressed() {
        // Once an order page was reached, back skips the WebView history and leaves the screen.
        // Before that, it steps back through earlier pages while there are any.
        if (!mIsPayOrder && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released through WebService while it is still referenced, before the
        // views are unbound.
        WebService.doWebDestory(mWebView);
        mUnbinder.unbind();
        super.onDestroy();
    }
}
