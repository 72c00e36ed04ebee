/*
 * Presenter for a Taobao web page screen. dealUrl stores the WebView and, depending on type,
 * either jumps to a native Taobao order list and closes the activity, or starts polling the
 * WebView URL. Each poll passes the URL to loopDealUrl, which updates coupon-page state, the
 * marquee, the bottom bar and the pay-order flag on the view as the URL changes. Page-load
 * detection runs through setWebSourceCode and dealPageLoad: they latch mIsPageFinish, then hide
 * progress or show a network error after a timeout. dealUrl or dealGoods must set mWebView before
 * clickNetError or polling use it.
 */
package com.galdatec.zhideyouhui.appfeature.webtaobao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.DateUtils;
import com.galdatec.common.util.IntentUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.taobao.TBService;
import com.galdatec.zhideyouhui.umengevent.UmengUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TBWebP extends BasePresenter<TBWebContract.IView> implements TBWebContract.IPresenter {

    private WebView mWebView;
    /**
     * Starts as an empty GoodsVO so getGoodsInfo returns a non-null object before dealGoods runs;
     * dealGoods then replaces it with the caller's object.
     */
    private GoodsVO goods = new GoodsVO();

    @Override
    public void dealUrl(WebView webView, String url, String type) {
        // Stored before the switch because goSDK, the polling and clickNetError all read mWebView
        // later.
        mWebView = webView;
        // Types "3" and "5" both open the native order list, with WAIT_PAY and WAIT_ACCEPT. Type "4"
        // stays in the WebView and starts URL polling. Any other type does nothing.
        switch (type) {
            case "5":
                mWeakView.get().setTitle("我的订单");
                goSDK("5");
                break;

            case "3":
                mWeakView.get().setTitle("我的订单");
                goSDK("3");
                break;

            case "4":
                initGuideLayout();
                initMarqueeLayout();
                loopWebUrl();
                break;
        }

    }

    @Override
    public void dealGoods(WebView webView, @NonNull GoodsVO goodsVO) {
        mWebView = webView;
        goods = goodsVO;
    }

    @Override
    public void dealForceLoginV3() {
    }


    /**
     * Markers searched for in the page source; when the list is empty, the first non-empty source
     * counts as a finished load.
     */
    private List<String> mPageFinishList = new ArrayList<String>();


    /**
     * 把网页源代码,输入,判断是否是页面加载完成
     *
     * @param sourceCode 网页源代码，即html代码
     */
    @Override
    public void setWebSourceCode(@Nullable String sourceCode) {
        // A null or empty source, or a view that is gone, is ignored and leaves the load state
        // unchanged.
        if (BaseUtils.isEmpty(sourceCode) || null == mWeakView || mWeakView.get() == null) {
            return;
        }
        dealPageLoad(sourceCode);
    }


    /**
     * Latches true once a load is judged finished or timed out, so dealPageLoad stops checking
     * until clickNetError clears it.
     */
    private boolean mIsPageFinish = false;
    /**
     * Reference time for the load timeout in dealPageLoad, reset by clickNetError before each
     * reload.
     */
    private long mStartTime;

    @Override
    public void clickNetError() {
        mWeakView.get().showNetError(false);
        mWeakView.get().showProgress(true);
        // The timer and latch are reset before reload so the next timeout is measured from this
        // retry, not from the earlier attempt.
        mStartTime = System.currentTimeMillis();
        mIsPageFinish = false;
        mWebView.reload();
    }

    @Override
    @NonNull
    public GoodsVO getGoodsInfo() {
        return goods;
    }

    @Override
    public void clickGetCouponNative() {
        // Type "7" opens the goods page natively and always finishes the activity.
        goSDK("7");
    }

    private void loopWebUrl() {
        // The first tick comes after one second, then every two seconds (at 1 s, 3 s, 5 s and so
        // on); each tick reads the WebView's current URL on the main thread.
        Observable.interval(1000, 2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中执行
                .subscribe(new BaseObserver<Long>(mWeakView) {
                    @Override
                    protected void onMyNext(Long aLong) {
                        super.onMyNext(aLong);
                        loopDealUrl(mWebView.getUrl());
                    }
                });
    }

    private void goSDK(@NonNull String type) {
        TBService tbService = new TBService();
        // Types "1" and "2" finish the activity only when the Taobao app is installed; "3", "5"
        // and "7" always finish it; any other type does nothing.
        switch (type) {
            case "1":
                tbService.showPageById((Activity) mWeakView.get(), mWebView, goods);
                if (IntentUtils.isTaobaoInstalled()) {
                    ((Activity) mWeakView.get()).finish();
                }
                break;

            case "2":
                tbService.showPageByUrl((Activity) mWeakView.get(), mWebView, goods);
                if (IntentUtils.isTaobaoInstalled()) {
                    ((Activity) mWeakView.get()).finish();
                }
                break;

            case "3":
                TBService.showOrderListNative((Activity) mWeakView.get(), TBService.WAIT_PAY);
                ((Activity) mWeakView.get()).finish();
                break;

            case "5":
                TBService.showOrderListNative((Activity) mWeakView.get(), TBService.WAIT_ACCEPT);
                ((Activity) mWeakView.get()).finish();
                break;

            case "7":
                TBService.showPageByNative((Activity) mWeakView.get(), goods);
                ((Activity) mWeakView.get()).finish();
                break;
        }
    }

    /**
     * Last URL handled by loopDealUrl, used to skip repeated work while the page stays on one URL.
     */
    private String webUrl;

    /**
     * 在循环的时候，统一处理URL
     *
     * @param webUrl webUrl
     */
    private void loopDealUrl(@Nullable String webUrl) {
        if (BaseUtils.isEmpty(webUrl)) {
            return;
        }
        // This block sits before the same-URL check, so it runs on every tick rather than only on
        // URL changes, and keeps requesting the page source while the coupon page is shown.
        if (!BaseUtils.isEmpty(goods.getCouponUrl()) && isNeedJump && mWeakView.get().getIsCouponPage()) {
            mWeakView.get().isInCouponPage(true);
            // One-shot flag, set the first time the coupon page is seen with a goods id.
            if (!mSaveCouponEvent && goods.getGoodsId() != null) {
                mSaveCouponEvent = true;
            }
            // A coupon URL matching URL_COUPON_ULAND hides progress at once instead of injecting
            // the source-reading script.
            if (TBService.isTmallDetailPage(goods.getCouponUrl(), TBService.URL_COUPON_ULAND)) {
                mWeakView.get().showProgress(false);
            } else {
                // 尝试获取源码，用于判断页面是否加载完成
                mWeakView.get().webLoadUrl("javascript:window.qhlib.getHtmlCode('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        }
        // Everything below runs once per distinct URL; for example, ticks returning A, A, B
        // process A once and B once.
        if (webUrl.equals(this.webUrl)) {
            return;
        }
        this.webUrl = webUrl;
        boolean isDetailPage = TBService.isTmallDetailPage(webUrl, TBService.GOODS_DETAIL);
        if (isDetailPage) {
            mWeakView.get().startMarquee();
            mWeakView.get().isInCouponPage(false);
            if (!mSaveDetailEvent && goods.getGoodsId() != null) {
                mSaveDetailEvent = true;
            }
        }

        // The bottom bar shows only on a detail page, and only when isNeedMarquee is true.
        mWeakView.get().showBottomBar(isDetailPage && isNeedMarquee);

        // Reads the WebView's URL again here rather than using the polled parameter.
        if (TBService.isTmallDetailPage(mWebView.getUrl(), TBService.URL_CONFIRM_ORDER)) {
            mWeakView.get().isInCouponPage(false);
            UmengUtil.INSTANCE.event("tmallpage_buy_click_337");
        }

        // mIsNeedGetOrder makes this one-shot: only the first visit to the order list sets the
        // pay-order flag on the view.
        if (TBService.isTmallDetailPage(webUrl, TBService.ORDER_LIST) && mIsNeedGetOrder) {
            mWeakView.get().isInCouponPage(false);
            mIsNeedGetOrder = false;
            mWeakView.get().setIsPayOrder(true);
        }

    }


    /**
     * 源码不符合要求时继续等待，超时则停止加载并显示网络错误
     *
     * @param sourceCode sourceCode
     */
    private void dealPageLoad(@NonNull String sourceCode) {
        if (mIsPageFinish) {
            return;
        }
        // An empty marker list treats any received source as a finished load.
        if (ListUtils.isEmpty(mPageFinishList)) {
            mIsPageFinish = true;
            mWeakView.get().showProgress(false);
            return;
        }
        // The first marker found in the source ends the wait.
        for (String url : mPageFinishList) {
            if (sourceCode.contains(url)) {
                mIsPageFinish = true;
                mWeakView.get().showProgress(false);
                return;
            }
        }
        // With no marker found, the wait ends only once more than EIGHT_SEC_MILLIS has passed
        // since mStartTime; loading then stops and the error view shows. For example, after a
        // retry, sources arriving before the limit without a marker change nothing, and the first
        // one after it triggers the error.
        if (System.currentTimeMillis() - mStartTime > DateUtils.EIGHT_SEC_MILLIS) {
            mIsPageFinish = true;
            mWebView.stopLoading();
            mWeakView.get().showProgress(false);
            mWeakView.get().showNetError(true);
        }
    }


    /**
     * Cleared after the first order-list visit handled in loopDealUrl.
     */
    private boolean mIsNeedGetOrder = true;

    private boolean isNeedMarquee = false;
    /**
     * Gates the coupon-page block at the top of loopDealUrl.
     */
    private boolean isNeedJump = true;

    private void initGuideLayout() {

    }

    private void initMarqueeLayout() {

    }


    private boolean mSaveCouponEvent = false;

    private boolean mSaveDetailEvent = false;

    private boolean mNeedLoginV3 = false;
}
