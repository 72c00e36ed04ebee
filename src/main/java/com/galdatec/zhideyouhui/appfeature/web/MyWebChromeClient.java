/*
 * Chrome client for MyWebAty pages: it copies each usable page title into the activity's title,
 * treats error-page titles as a network failure, and forwards load progress to TingYunApm.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.RegexUtils;
import com.galdatec.zhideyouhui.tingyun.TingYunApm;

public class MyWebChromeClient extends WebChromeClient {

    public MyWebChromeClient() {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty titles and titles the messy-code check flags are ignored, so the previous title
        // stays.
        if (BaseUtils.isEmpty(title) || RegexUtils.isMessyCode(title)) {
            return;
        }
        Context context = view.getContext();
        if (context instanceof MyWebAty) {
            ((MyWebAty) context).setTitle(title);
            // Needs one failure phrase plus 网页; for example, 网页无法打开 hides the WebView and sets the
            // error state.
            if ((title.contains("加载失败") || title.contains("无法打开") || title.contains("找不到")) && title.contains("网页")) {
                view.setVisibility(View.GONE);
                ((MyWebAty) context).setNetError(true);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        TingYunApm.initWebChromeClient(view, newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
