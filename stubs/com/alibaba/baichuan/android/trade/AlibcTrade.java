package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): opening a page by URL, or a
 * goods detail page by id (as https://item.taobao.com/item.htm?id=ID), starts an ACTION_VIEW
 * intent for that address from the activity, logs it, and then, as no purchase is made, answers
 * the callback with onFailure (unpaid). The web view, show and taoke parameters are not used.
 */
public class AlibcTrade {

    public static final int CODE_UNPAID = -1;
    private static final String TAG = "AlibcStandIn";

    public static void openByUrl(Activity activity, String title, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> exParams, AlibcTradeCallback callback) {
        open(activity, url, callback);
    }

    public static void openByBizCode(Activity activity, AlibcDetailPage page, WebView webView,
                                     WebViewClient webViewClient, WebChromeClient webChromeClient,
                                     String bizCode, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                     Map<String, String> exParams, AlibcTradeCallback callback) {
        open(activity, "https://item.taobao.com/item.htm?id=" + page.getItemId(), callback);
    }

    private static void open(Activity activity, String url, AlibcTradeCallback callback) {
        Log.i(TAG, "open " + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        if (callback != null) {
            callback.onFailure(CODE_UNPAID, "unpaid");
        }
    }
}
