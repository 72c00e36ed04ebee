package com.galdatec.common.util;

import android.os.Build;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.google.gson.Gson;

/**
 * 调用网页中的 JavaScript 方法
 */
public class JavaScriptUtils {

    /**
     * Calls function(data) in the page, data written as JSON: a map becomes an object, "" becomes
     * "". A null WebView is ignored.
     *
     * @param webView  网页
     * @param function 网页中的方法名
     * @param data     参数
     */
    public static void loadJavaScript(@Nullable WebView webView, String function, Object data) {
        if (webView == null) {
            return;
        }
        String js = function + "(" + new Gson().toJson(data) + ")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }
}
