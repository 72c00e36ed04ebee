/*
 * Shared helpers for app WebViews: setWebSetting applies the settings pages rely on, doWebDestory
 * tears a WebView down, and dealPayResult reports an H5 payment outcome to the page through
 * JavaScript callbacks.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galdatec.common.util.JavaScriptUtils;
import com.galdatec.zhideyouhui.app.MyApp;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.model.eventbus.PayResultVO;

import java.util.Map;

public class WebService {
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebSetting(WebSettings settings) {
        // setMixedContentMode exists only from Lollipop, so older devices skip it; compatibility
        // mode lets HTTPS pages load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The app cache lives in the app's cache directory, taken from MyApp.CONTEXT, so that
        // context must be set before this runs.
        settings.setAppCachePath(MyApp.CONTEXT.getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public static void doWebDestory(WebView webView) {
        if (webView == null) {
            return;
        }
        // 通知网页即将关闭
        JavaScriptUtils.loadJavaScript(webView, "webFinish", "");
        // The WebView is detached from its parent before destroy, because a WebView still in a
        // view tree should not be destroyed.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.onPause();
        webView.destroy();
    }

    /**
     * h5内支付回调处理
     */
    public static void dealPayResult(@Nullable WebView webView, @Nullable PayResultVO result) {
        // A null result sends nothing, so the page gets neither callback.
        if (result == null) {
            return;
        }
        // On success the page receives a map with uid, goods id and the succeeded and failed
        // orders; otherwise it receives payFailCallback with an empty argument.
        if (result.isPayResult()) {
            Map map = new ArrayMap<>();
            map.put("success", "true");
            map.put("uid", LoginUtils.getUid());
            map.put("goodsid", result.getGoodsId());
            map.put("paySuccessOrders", result.getSuccessOrders());
            map.put("payFailedOrders", result.getFailOrders());
            JavaScriptUtils.loadJavaScript(webView, "paySuccCallback", map);
        } else {
            JavaScriptUtils.loadJavaScript(webView, "payFailCallback", "");
        }
    }
}
