/*
 * Keeps process-wide state: the Application stored by init, a token and a version constant. init
 * must run with a non-null Application before CONTEXT is read, and a null argument throws.
 */
package com.galdatec.common.app;

import android.annotation.SuppressLint;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.galdatec.common.util.LogUtils;
import com.galdatec.common.util.SystemShareUtils;

public class AppCommon {
    public final static String V = "1";//版本号

    @SuppressLint("StaticFieldLeak")
    public static Application CONTEXT;
    /**
     * volatile so that a token written on one thread is seen by reads on other threads.
     */
    public static volatile String TOKEN = "";

    /**
     * 初始化
     *
     * @param application Context
     */
    public static void init(final Application application) {
        if (application == null) {
            throw new NullPointerException("初始化 AppCommon 组件 Context 不允许为空");
        }
        CONTEXT = application;
        Utils.init(application);
        LogUtils.init();
        SystemShareUtils.initConfig();
    }
}
