/*
 * Defines the contract between the Taobao web screen and its presenter. IView lists the display
 * and state operations a screen offers, and IPresenter lists the URL, goods, login and click
 * operations.
 */
package com.galdatec.zhideyouhui.appfeature.webtaobao;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.webkit.WebView;

import com.galdatec.zhideyouhui.model.GoodsVO;

public interface TBWebContract {
    interface IView{
        boolean getIsCouponPage();
        void isHaveCouponUrl(boolean isHaveCouponUrl);
        void isInCouponPage(boolean isInCouponPage);
        void setIsPayOrder(boolean isPayOrder);

        void setTitle(String title);
        void showBottomBar(boolean show);

        void showNetError(boolean show);
        void initMarqueeOne(SpannableStringBuilder stringBuilder);
        void initMarqueeTwo(SpannableStringBuilder stringBuilder);
        void startMarquee();
        void showLogin();

        void showQuestion(boolean showQuestion);

        void showProgress(boolean show);

        void webLoadUrl(@NonNull String url);
    }

    interface IPresenter{
        /**
         * sourceCode may be null, so implementations must handle a page that returned no source.
         */
        void setWebSourceCode(@Nullable String sourceCode);
        void dealUrl(WebView webView,String url, String type);
        void dealGoods(WebView webView, @NonNull GoodsVO goodsVO);
        void dealForceLoginV3();
        void clickNetError();
        void clickGetCouponNative();
        /**
         * Never returns null, so callers may use the result without a check.
         */
        @NonNull GoodsVO getGoodsInfo();
    }
}
