/*
 * WebView subclass with only the three standard constructors, each passing straight to WebView, so
 * it can be declared in layout XML.
 */
package com.galdatec.zhideyouhui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 淘宝页面用的 WebView（TBWebAty 里的 webView_goods），在布局里直接声明
 */
public class BaseScrollWeb extends WebView {

    public BaseScrollWeb(Context context) {
        super(context);
    }

    public BaseScrollWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScrollWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
