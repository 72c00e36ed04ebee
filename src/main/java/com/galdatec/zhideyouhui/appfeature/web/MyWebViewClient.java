/*
 * Intercepts navigations inside a WebView and turns bridge links into native actions.
 * shouldOverrideUrlLoading first hands WeChat and QQ scheme links to the system. It then switches
 * on the URL path against the WebClientUrl constants. Each matched case reads its parameters from
 * the map parsed out of the link. Where the page expects an answer, it pushes a string map to a
 * named JavaScript callback through JavaScriptUtils, using answerLogin and result for the two
 * shared payload shapes. Returning true stops the WebView from loading the bridge link itself,
 * while unmatched paths return false so ordinary pages still load.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.permission.PermissionAty;
import com.galdatec.common.permission.PermissionRequest;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.IntentUtils;
import com.galdatec.common.util.JavaScriptUtils;
import com.galdatec.common.util.NotifiUtils;
import com.galdatec.common.util.PhoneUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.app.AppRouter;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.appfeature.login.LoginAty;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.model.MiniShareVO;
import com.galdatec.zhideyouhui.qiyu.Qiyu;
import com.galdatec.zhideyouhui.taobao.TBService;
import com.galdatec.zhideyouhui.umengshare.UMShareUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 网页调用原生功能：链接的 path 是 WebClientUrl 里的路径时由这里处理，参数在 data（JSON，字符串值）里，
 * 结果通过 JavaScriptUtils 调用网页的回调方法（xxxCallback）返回。
 * 没有原生实现的路径（静默登录、注册、蓝牙等）只拦截，不处理。
 */
class MyWebViewClient extends WebViewClient {

    /**
     * Host activity. It starts Taobao pages, share flows and the settings screen, the close path
     * finishes it, and it is checked for MyWebAty to receive mini-program share info.
     */
    private final Activity mActivity;

    MyWebViewClient(@NonNull Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns true when the link was consumed natively and false when the WebView should load it.
     * Empty URLs and URLs without a path fall through as ordinary loads.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (BaseUtils.isEmpty(url)) {
            return false;
        }
        // 微信支付、QQ 客服是整条地址的 scheme，交给系统打开对应的 app
        if (url.startsWith(WebClientUrl.WE_CHAT) || url.startsWith(WebClientUrl.QI_DIAN)) {
            // Returning true right after the intent keeps the WebView from trying to load a scheme
            // it cannot render.
            IntentUtils.startAction(Intent.ACTION_VIEW, Uri.parse(url));
            return true;
        }
        // Only the path picks the case, since scheme and host are never compared, so a bridge path
        // is handled the same under any host.
        String path = Uri.parse(url).getPath();
        if (BaseUtils.isEmpty(path)) {
            return false;
        }
        // Parsed once before the switch so every case shares one parameter map. Cases that read a
        // key the link did not carry get null from Map.get.
        Map<String, String> data = UrlUtils.dealQhWebClientUrl(url);
        switch (path) {
            // Both login paths answer loginCallback. If already logged in the answer is sent at
            // once; otherwise it waits for LoginAty's callback and passes on the success flag it
            // reports.
            case WebClientUrl.AUTH_LOGIN:
            case WebClientUrl.LOGIN_APP:
                if (LoginUtils.isLogin()) {
                    answerLogin(view, true);
                } else {
                    LoginAty.goLogin((suc, msg) -> answerLogin(view, suc));
                }
                break;

            case WebClientUrl.LOGIN_STATUS:
                // Every value is sent as a string, so booleans go through String.valueOf; for
                // example, a logged-out user gets isLogin "false".
                Map<String, String> status = new ArrayMap<>();
                status.put("isLogin", String.valueOf(LoginUtils.isLogin()));
                status.put("uid", LoginUtils.getUid());
                status.put("tel", LoginUtils.getTel());
                status.put("token", AppCommon.TOKEN);
                JavaScriptUtils.loadJavaScript(view, "loginStatusCallback", status);
                break;

            case WebClientUrl.LOGOUT:
                LoginUtils.logout((suc, msg) -> JavaScriptUtils.loadJavaScript(view, "logoutCallback", result(suc, msg)));
                break;

            case WebClientUrl.LOGIN_TB:
                TBService.showLogin(false, (suc, msg) -> JavaScriptUtils.loadJavaScript(view, "taobaoLoginCallback", result(suc, msg)));
                break;

            case WebClientUrl.AUTHORIZATION:
                // 淘宝登录并检查淘宝联盟授权
                TBService.showLogin(true, (suc, msg) -> JavaScriptUtils.loadJavaScript(view, "taobaoLoginCallback", result(suc, msg)));
                break;

            case WebClientUrl.ALIMAMA_MEMBER_AUTH:
                TBService.dealAlimamaInfo((suc, msg) -> JavaScriptUtils.loadJavaScript(view, "alimamaAuthCallback", result(suc, msg)));
                break;

            case WebClientUrl.TB_LOGIN_STATUS:
                Map<String, String> tbStatus = new ArrayMap<>();
                tbStatus.put("isLogin", String.valueOf(TBService.isLoginTaobao()));
                JavaScriptUtils.loadJavaScript(view, "taobaoLoginStatusCallback", tbStatus);
                break;

            case WebClientUrl.GET_TB_USER_INFO:
                Map<String, String> tbUser = new ArrayMap<>();
                tbUser.put("isLogin", String.valueOf(TBService.isLoginTaobao()));
                tbUser.put("nick", TBService.getNickName());
                tbUser.put("openId", TBService.getTbOpenId());
                tbUser.put("avatarUrl", TBService.getHeadPortrait());
                tbUser.put("userId", TBService.getUserId());
                JavaScriptUtils.loadJavaScript(view, "tbUserInfoCallback", tbUser);
                break;

            case WebClientUrl.BUY:
                // 支付结果由 TBService 以 PayResultVO 发出，MyWebAty 转给网页
                GoodsVO goods = new GoodsVO();
                goods.setGoodsId(BaseUtils.str2Integer(data.get("goodsid")));
                goods.setSourceGoodsId(data.get("taobaogoodsid"));
                goods.setCouponUrl(data.get("couponurl"));
                goods.setTbkUrl(data.get("buyurl"));
                // With neither a coupon link nor a buy link, the page is opened by goods id. For
                // example, goodsid=12 with no couponurl and no buyurl goes to showPageById, while
                // any non-empty couponurl or buyurl goes to showPageByUrl.
                if (BaseUtils.isEmpty(goods.getCouponUrl()) && BaseUtils.isEmpty(goods.getTbkUrl())) {
                    new TBService().showPageById(mActivity, view, goods);
                } else {
                    new TBService().showPageByUrl(mActivity, view, goods);
                }
                break;

            case WebClientUrl.NATIVE_BUY:
                // 参数直接在链接上：taobaogoodsid、couponurl、buyurl
                TBService.showPageByNative(mActivity, url);
                break;

            case WebClientUrl.GET_COUPON:
                new TBService().showDetailPage(mActivity, view, data.get("couponurl"));
                break;

            case WebClientUrl.PAY:
                TBService.showOrderListNative(mActivity, TBService.WAIT_PAY);
                break;

            case WebClientUrl.SHOUHUO:
                TBService.showOrderListNative(mActivity, TBService.WAIT_ACCEPT);
                break;

            case WebClientUrl.SHARE:
                // 分享结果由 UMShareUtils 以 shareCallback 回传给网页
                UMShareUtils.goodsDetialShare(mActivity, view, data);
                break;

            case WebClientUrl.SEND_MESSAGE:
                // Runs the same share flow as the share path, but forces the target to
                // UMShareUtils.WELINE, overwriting any "to" the page sent.
                data.put("to", UMShareUtils.WELINE);
                UMShareUtils.goodsDetialShare(mActivity, view, data);
                break;

            case WebClientUrl.MINI_SHARE:
                MiniShareVO shareInfo = new MiniShareVO();
                shareInfo.setUrl(data.get("url"));
                shareInfo.setPic(data.get("pic"));
                shareInfo.setTitle(data.get("title"));
                shareInfo.setDesc(data.get("desc"));
                shareInfo.setPath(data.get("path"));
                // Share info is stored only when the host is MyWebAty. In any other host the link
                // is still consumed and nothing else happens.
                if (mActivity instanceof MyWebAty) {
                    ((MyWebAty) mActivity).setShareInfo(shareInfo);
                }
                break;

            case WebClientUrl.OPEN_VIEW:
                // AppRouter receives the page's "mothed" and "content" values unchanged.
                AppRouter.jump(data.get("mothed"), data.get("content"));
                break;

            case WebClientUrl.OPEN_APP:
                String app = data.get("app");
                // taobao and weixin open their apps directly. Any other value falls back to the
                // url parameter, and with no url nothing is opened, though the link is still
                // consumed.
                if ("taobao".equals(app)) {
                    IntentUtils.openTaobao();
                } else if ("weixin".equals(app)) {
                    IntentUtils.openWeChat();
                } else if (BaseUtils.notEmpty(data.get("url"))) {
                    IntentUtils.startAction(Intent.ACTION_VIEW, Uri.parse(data.get("url")));
                }
                break;

            case WebClientUrl.NEW_WEB:
                WebHelper.startMyWeb(data.get("url"));
                break;

            case WebClientUrl.CLOSE:
                mActivity.finish();
                break;

            case WebClientUrl.OPEN_QIYU_KEFU:
                Qiyu.open();
                break;

            case WebClientUrl.NOTIFI_STATUS:
                Map<String, String> notifi = new ArrayMap<>();
                notifi.put("status", NotifiUtils.getNotifiType());
                JavaScriptUtils.loadJavaScript(view, "notificationStatusCallback", notifi);
                break;

            case WebClientUrl.OPEN_NOTIFI:
            case WebClientUrl.JUST_OPEN_NOTIFI:
                // 通知开关在应用详情设置页里
                IntentUtils.goAppDetail(mActivity);
                break;

            case WebClientUrl.CRYPT:
                Map<String, String> crypt = new ArrayMap<>();
                // The whole parameter map is handed to AppUtils.getCryptParam, and its output is
                // returned under crypt_param.
                crypt.put("crypt_param", AppUtils.getCryptParam(data));
                JavaScriptUtils.loadJavaScript(view, "cryptCallback", crypt);
                break;

            case WebClientUrl.GET_CONTACTS_LIST:
                // Contacts are read only if the permission screen reports success. A denial still
                // answers contactsCallback, with an empty list, so the page always gets a reply.
                PermissionAty.start(PermissionRequest.TYPE_CONTACTS, success ->
                        JavaScriptUtils.loadJavaScript(view, "contactsCallback",
                                success ? PhoneUtils.getAllContactInfo() : new ArrayList<>()));
                break;

            case WebClientUrl.CACHE_SAVE:
                // Each parameter pair of the link is stored as its own entry in the WEB_CACHE
                // preferences, the key taken verbatim from the link.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    PrefUtils.setParam(PrefUtils.WEB_CACHE, entry.getKey(), entry.getValue());
                }
                break;

            case WebClientUrl.CACHE_GET:
                Map<String, String> cache = new ArrayMap<>();
                String key = data.get("key");
                // Without a key, cacheCallback receives an empty map. With one, it receives that
                // key mapped to the stored value, or to the default passed to getParam when
                // nothing is stored.
                if (BaseUtils.notEmpty(key)) {
                    cache.put(key, (String) PrefUtils.getParam(PrefUtils.WEB_CACHE, key, ""));
                }
                JavaScriptUtils.loadJavaScript(view, "cacheCallback", cache);
                break;

            case WebClientUrl.CACHE_GET_ALL:
                // Sends the whole WEB_CACHE store in one answer, on the same cacheCallback used by
                // the single-key read.
                JavaScriptUtils.loadJavaScript(view, "cacheCallback", PrefUtils.getAll(PrefUtils.WEB_CACHE));
                break;

            case WebClientUrl.CACHE_REMOVE:
                if (BaseUtils.notEmpty(data.get("key"))) {
                    PrefUtils.remove(PrefUtils.WEB_CACHE, data.get("key"));
                }
                break;

            // 这些路径没有原生实现，只拦截
            case WebClientUrl.SLIENT_LOGIN:
            case WebClientUrl.REGISTER:
            case WebClientUrl.GET_TB_INFO:
            case WebClientUrl.TBSDK_DETAIL:
            case WebClientUrl.GOODS_STATIS:
            case WebClientUrl.BACK2MAIN:
            case WebClientUrl.BLUETOOTH_OPEN:
            case WebClientUrl.BLE_STOP:
            case WebClientUrl.BLUETOOTH_IS_OPENED:
            case WebClientUrl.BLUETOOTH_LIST:
                break;

            default:
                // Paths that are not bridge paths load as normal pages.
                return false;
        }
        return true;
    }

    /**
     * Shared login answer. uid and token are read when the answer is built, which for the
     * not-logged-in case is after the login step has called back.
     */
    private void answerLogin(WebView view, boolean success) {
        Map<String, String> map = new ArrayMap<>();
        map.put("success", String.valueOf(success));
        map.put("uid", LoginUtils.getUid());
        map.put("token", AppCommon.TOKEN);
        JavaScriptUtils.loadJavaScript(view, "loginCallback", map);
    }

    /**
     * Payload for the logout, Taobao login and Alimama auth callbacks: success as "true" or
     * "false", plus the message passed through unchanged.
     */
    @NonNull
    private Map<String, String> result(boolean success, String message) {
        Map<String, String> map = new ArrayMap<>();
        map.put("success", String.valueOf(success));
        map.put("message", message);
        return map;
    }
}
