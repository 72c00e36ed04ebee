package com.galdatec.zhideyouhui.tingyun;

import android.content.Context;
import android.webkit.WebView;

/**
 * 听云 APM 入口。
 * The Tingyun SDK is not part of this build (com.networkbench holds only the do-nothing
 * instrumentation stand-ins), so starting the agent and the WebView monitor do nothing here.
 */
public class TingYunApm {

    /**
     * 启动听云，在 Application.onCreate 调用
     */
    public static void init(Context context) {
    }

    /**
     * WebView 加载进度回调里注入听云的页面监控
     */
    public static void initWebChromeClient(WebView view, int newProgress) {
    }
}
