/*
 * Connects the app to the Alibaba Baichuan trade SDK for opening Taobao item or link pages, Taobao
 * login and logout, and an Alimama authorization check. Every page opening goes through openSDK,
 * which builds the show and taoke params and tags the request with the app uid. It then opens
 * either by URL or by item id. The instance methods showPageById and showPageByUrl turn trade
 * results into PayResultVO events, and a success also saves the order on the server. showLogin
 * chains app login, logout of any Taobao session, and a new Taobao login, optionally followed by
 * dealAlimamaInfo, which limits its check with daily preference flags.
 */
package com.galdatec.zhideyouhui.taobao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.webkit.WebView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.DateUtils;
import com.galdatec.common.util.IntentUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.common.util.LogUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.app.MyApp;
import com.galdatec.zhideyouhui.appfeature.login.LoginAty;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.appfeature.webtbauth.TbAuthWebAty;
import com.galdatec.zhideyouhui.base.BaseCallback;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.AlimamaIdVO;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.model.eventbus.PayResultVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TBService {

    public static String ORDER_LIST;
    // 确认订单
    public static String URL_CONFIRM_ORDER;
    public final static int WAIT_PAY = 1;
    public final static int WAIT_ACCEPT = 3;
    public static String URL_COUPON_ULAND;
    public static String GOODS_DETAIL;

    public final static String APP_KEY_XZZ2 = "23133322";
    public final static String APP_KEY_XZZ5 = "24938845";
    public final static String APP_KEY_XZZ6 = "24939035";

    /**
     * asyncInit returns at once. Success or failure is only logged, so callers get no signal when
     * the SDK is ready.
     */
    public static void initSDK() {
        AlibcTradeSDK.asyncInit(MyApp.CONTEXT, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.d("fail " + code + "    " + msg);
            }
        });
    }

    // 根据商品 ID 打开商品详情页面
    public void showPageById(Activity activity, WebView webView, GoodsVO goods) {
        // The goods id path passes isFromUrl false, so openSDK wraps the id in an AlibcDetailPage
        // instead of treating it as a link.
        if (goods == null || BaseUtils.isEmpty(goods.getSourceGoodsId())) return;
        openSDK(activity, webView, false, goods.getSourceGoodsId(), false, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                postPaySucEventBus(tradeResult, goods);
            }

            @Override
            public void onFailure(int code, String msg) {
                postPayFailEventBus(goods);
            }
        });
    }

    // 根据商品 URL 打开商品详情页面或者链接页面
    public void showPageByUrl(Activity activity, WebView webView, final GoodsVO goods) {
        // The coupon link wins over the tbk link when both are set. If both are empty, or activity
        // is null, nothing opens.
        String targetUrl = goods.getCouponUrl();
        if (BaseUtils.isEmpty(targetUrl)) {
            targetUrl = goods.getTbkUrl();
        }
        if (activity == null || BaseUtils.isEmpty(targetUrl)) return;
        openSDK(activity, webView, true, targetUrl, false, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                postPaySucEventBus(tradeResult, goods);
            }

            @Override
            public void onFailure(int code, String msg) {
                postPayFailEventBus(goods);
            }
        });
    }


    // 根据商品链接以 Native 方式打开
    public static void showPageByNative(Activity activity, GoodsVO goods) {
        if (activity == null || goods == null) return;
        String targetUrl = goods.getCouponUrl();
        if (BaseUtils.isEmpty(targetUrl)) {
            targetUrl = goods.getTbkUrl();
        }
        if (BaseUtils.isEmpty(targetUrl)) return;
        // No WebView and no callback are passed, so openSDK substitutes a no-op callback and no
        // payment event is posted.
        openSDK(activity, null, true, targetUrl, true, null);
    }

    public void showDetailPage(Activity activity, WebView webView, String targetUrl) {
        // Unlike the native variants, this path needs a WebView to embed the page, and it returns
        // early without one.
        if (activity == null || webView == null || BaseUtils.isEmpty(targetUrl)) return;
        openSDK(activity, webView, true, targetUrl, false, null);
    }
    public static void showPageByNative(Activity activity, String targetUrl) {
        if (activity == null || BaseUtils.isEmpty(targetUrl)) return;
        // The target URL's query parameters decide what to open: a goods id, or a URL-decoded
        // coupon or buy link.
        Map<String, String> map = UrlUtils.url2Map(targetUrl);
        String goodsId = map.get("taobaogoodsid");
        String couponUrl = UrlUtils.decode(map.get("couponurl"));
        String buyUrl = UrlUtils.decode(map.get("buyurl"));
        boolean isByUrl = false;
        // A link takes precedence over the id, and coupon beats buy. For example,
        // taobaogoodsid=123 with a couponurl opens the decoded coupon link by URL, while
        // taobaogoodsid=123 alone opens item 123 by id.
        if (!BaseUtils.isEmpty(couponUrl) || !BaseUtils.isEmpty(buyUrl)) {
            isByUrl = true;
            goodsId = !BaseUtils.isEmpty(couponUrl) ? couponUrl : buyUrl;
        }
        // When there is no id and no link, nothing is opened.
        if (BaseUtils.isEmpty(goodsId)) return;
        openSDK(activity, null, isByUrl, goodsId, true, null);
    }

    //alibcDetailPage是封装的详情页面参数
    //params初始化页面配置
    //webView是用于嵌入手淘页面
    public static void openSDK(@NonNull Activity activity, @Nullable WebView webView,
                               boolean isFromUrl, @NonNull String target,
                               boolean isNative, @Nullable AlibcTradeCallback tradeCallback) {
        // A null callback is replaced with a no-op so the SDK always receives a non-null callback.
        if (tradeCallback == null) {
            tradeCallback = new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult tradeResult) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            };
        }
        AlibcShowParams params = new AlibcShowParams();
        // isNative true forces OpenType.Native; otherwise OpenType.Auto is used.
        params.setOpenType(isNative ? OpenType.Native : OpenType.Auto);
        params.setClientType("taobao");
        params.setBackUrl("alisdk://");
        // If opening natively fails, the SDK falls back to the H5 page instead of failing.
        params.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("mm_10744419_7912493_29282314");
        Map<String, String> exParams = new ArrayMap<>();
        // isv_code carries the app uid, so the trade is tied to the app user.
        exParams.put("isv_code", LoginUtils.getUid());
        if (isFromUrl) {
            //url 不以 http 开头（如 // 开头）时补上 https: 前缀
            if (!target.startsWith("http"))
                target = "https:" + target;
            AlibcTrade.openByUrl(activity, "", target, webView,
                    null, null, params, taokeParams, exParams, tradeCallback);
        } else {
            // By-id opens wrap the target in a detail page and use the "detail" biz code.
            AlibcDetailPage page = new AlibcDetailPage(target);
            AlibcTrade.openByBizCode(activity, page, webView,
                    null, null, "detail", params, taokeParams, exParams, tradeCallback);
        }
    }

    // 打开淘宝
    public static void showOrderListNative(Activity activity, int visible) {
        IntentUtils.openTaobao();
    }

    /**
     * callback may be null. Success reports (true, nick) and failure reports (false, msg).
     */
    public static void showLogout(@Nullable BaseCallback callback) {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                if (callback != null) {
                    callback.onResult(true, userNick);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onResult(false, msg);
                }
            }
        });
    }

    public static void showLogin(boolean needBindAlimama, @Nullable BaseCallback callback) {
        // 如果没有登录 app
        if (!LoginUtils.isLogin()) {
            LoginAty.goLogin((suc, msg) -> {
                if (suc) {
                    showLogin(needBindAlimama, callback);
                } else {
                    if (callback != null) {
                        callback.onResult(false, "app 未登录");
                    }
                }
            });
            return;
        }

        // An existing Taobao session is logged out first. A successful logout re-enters showLogin,
        // which then reaches the login prompt once the session is gone, so each call ends in a
        // fresh Taobao login.
        if (isLoginTaobao()) {
            TBService.showLogout((suc, msg) -> {
                if (suc) {
                    showLogin(needBindAlimama, callback);
                } else {
                    if (callback != null) {
                        callback.onResult(false, msg);
                    }
                }
            });
            return;
        }

        // On success the caller is told before the Alimama check runs. That check gets a null
        // callback, so its outcome is not reported to this caller.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                //登录成功
                if (callback != null) {
                    callback.onResult(true, userNick);
                }
                if (needBindAlimama) {
                    dealAlimamaInfo(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //登录失败
                if (callback != null) {
                    callback.onResult(false, msg);
                }
            }
        });
    }

    // 按淘宝昵称检查淘宝联盟授权，每天或昵称变化时检查一次
    public static void dealAlimamaInfo(@Nullable BaseCallback callback) {
        // The flag key includes today's date in yyyyMMdd form, so a fresh "not yet checked" state
        // begins each calendar day.
        String key = "bind_alimama_" + DateUtils.date2Str(new Date(), "yyyyMMdd");
        String taobaoName = getNickName();
        String taobaoNameCatch = (String) PrefUtils.getParam("last_alimama_tb_nick", "");
        boolean isBind = (boolean) PrefUtils.getParam(key, false);
        // The check is skipped when there is no Taobao nick, or when today's flag is set and the
        // nick matches the cached one. A new nick forces a check on the same day. Every path
        // reports true to the callback.
        if (BaseUtils.isEmpty(taobaoName) || (isBind && taobaoName.equals(taobaoNameCatch))) {
            if (callback != null) {
                callback.onResult(true, null);
            }
            return;
        }
        // Both flags are written before the request, so a failed request still counts as today's
        // check.
        PrefUtils.setParam(key, true);
        PrefUtils.setParam("last_alimama_tb_nick", taobaoName);
        HttpHelper.INSTANCE.checkAlimama(taobaoName, new BaseObserver<List<AlimamaIdVO>>(null) {
            @Override
            protected void onMyNext(@NonNull List<AlimamaIdVO> list) {
                super.onMyNext(list);
                // Only the first entry is used. Its alimamaId and appKey open TbAuthWebAty, and
                // the callback reports true whatever that page returns.
                if (ListUtils.notEmpty(list)) {
                    AlimamaIdVO vo = list.get(0);
                    TbAuthWebAty.start(vo.getAlimamaId(), vo.getAppKey(), (suc, msg) -> {
                        if (callback != null) {
                            callback.onResult(true, null);
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                }
            }

            @Override
            protected void onMyError(Throwable e) {
                // Errors also report true, so callers cannot tell a failed check from a successful
                // one.
                super.onMyError(e);
                if (callback != null) {
                    callback.onResult(true, null);
                }
            }
        });
    }

    // 支付成功时保存订单号并发送支付结果事件
    private void postPaySucEventBus(AlibcTradeResult tradeResult, GoodsVO goods) {
        // A null goods id becomes the empty string.
        String goodsId = goods.getGoodsId() == null ? "" : String.valueOf(goods.getGoodsId());
        // Order ids are joined with commas. A null payResult gives empty success and failure
        // strings.
        String successOrder = tradeResult.payResult == null ? "" : ListUtils.listToString(tradeResult.payResult.paySuccessOrders, ",");
        String failOrder = tradeResult.payResult == null ? "" : ListUtils.listToString(tradeResult.payResult.payFailedOrders, ",");

        // The order is saved even when the success list is empty.
        HttpHelper.INSTANCE.saveOrder(successOrder, goodsId);

        PayResultVO payResult = new PayResultVO();
        // setPayResult(true) marks the trade callback's success. Orders that failed to pay are
        // carried separately in failOrders.
        payResult.setPayResult(true);
        payResult.setSuccessOrders(successOrder);
        payResult.setFailOrders(failOrder);
        payResult.setGoodsId(goodsId);
        EventBusUtils.getInstance().post(payResult);
    }

    private void postPayFailEventBus(GoodsVO goods) {
        PayResultVO payResult = new PayResultVO();
        payResult.setPayResult(false);
        payResult.setGoodsId(goods.getGoodsId() == null ? "" : String.valueOf(goods.getGoodsId()));
        EventBusUtils.getInstance().post(payResult);
    }

    public static boolean isLoginTaobao() {
        return AlibcLogin.getInstance().isLogin();
    }

    @Nullable
    public static String getTbOpenId() {
        // Each session getter returns null when AlibcLogin has no session.
        Session session = AlibcLogin.getInstance().getSession();
        return session == null ? null : session.openId;
    }

    @Nullable
    public static String getNickName() {
        Session session = AlibcLogin.getInstance().getSession();
        return session == null ? null : session.nick;
    }


    @Nullable
    public static String getHeadPortrait() {
        Session session = AlibcLogin.getInstance().getSession();
        return session == null ? null : session.avatarUrl;
    }

    @Nullable
    public static String getUserId() {
        Session session = AlibcLogin.getInstance().getSession();
        return session == null ? null : session.userid;
    }

    public static boolean isTmallDetailPage(@Nullable String url, @Nullable String prefixes) {
        if (BaseUtils.isEmpty(url) || BaseUtils.isEmpty(prefixes)) return false;
        String[] prefixArr = prefixes.split(";");
        for (String prefix : prefixArr) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
