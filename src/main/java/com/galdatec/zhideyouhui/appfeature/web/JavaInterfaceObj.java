/*
 * Lets page JavaScript hand its HTML source to a TBWebAty, which receives it through
 * setWebSourceCode.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.support.annotation.Keep;
import android.support.annotation.WorkerThread;
import android.webkit.JavascriptInterface;

import com.galdatec.zhideyouhui.appfeature.webtaobao.TBWebAty;

@WorkerThread
public class JavaInterfaceObj<T> {
    private T context;

    public JavaInterfaceObj(T context) {
        this.context = context;
    }

    /**
     * Bridge calls arrive off the UI thread, hence runOnUiThread; context must be a TBWebAty for
     * the casts to pass.
     */
    @JavascriptInterface
    @Keep
    public void getHtmlCode(String sourceCode) {
        ((TBWebAty) context).runOnUiThread(() -> ((TBWebAty) context).setWebSourceCode(sourceCode));
    }
}
