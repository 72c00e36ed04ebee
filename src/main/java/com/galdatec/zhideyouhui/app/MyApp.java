/*
 * Sets up the process when the application starts. attachBaseContext runs first, installing
 * MultiDex, attaching push and stopping the finalizer watchdog. onCreate then stores the
 * application in CONTEXT, initialises AppCommon with it and starts the remaining SDKs.
 * NBSAppInstrumentation begin and end calls bracket both methods.
 */
package com.galdatec.zhideyouhui.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.msa.MsaUtils;
import com.galdatec.zhideyouhui.push.xinge.XinGePush;
import com.galdatec.zhideyouhui.qiyu.Qiyu;
import com.galdatec.zhideyouhui.taobao.TBService;
import com.galdatec.zhideyouhui.tingyun.TingYunApm;
import com.galdatec.zhideyouhui.umengshare.UMShareUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@NBSInstrumented
public class MyApp extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Application CONTEXT;

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();

        super.onCreate();
        // CONTEXT is set before AppCommon and the SDKs are initialised, so any of them that reads
        // it sees a non-null value.
        CONTEXT = this;
        AppCommon.init(CONTEXT);

        MsaUtils.initEntry();

        /**
         * rxjava默认错误处理，忽略
         */
        RxJavaPlugins.setErrorHandler(throwable -> {

        });

        //init share sdk
        UMShareUtils.initSDK();

        /**
         * 初始化淘宝
         */
        TBService.initSDK();

        //七鱼客服
        Qiyu.init();

        //听云
        TingYunApm.init(CONTEXT);

        NBSAppInstrumentation.applicationCreateEndIns();
    }

    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);

        super.attachBaseContext(base);

        //分包
        MultiDex.install(base);

        //推送
        XinGePush.attachInApp(base);

        fixAssetManagerFinalize();

        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    /**
     * 停止FinalizerWatchdogDaemon，避免finalize超时导致崩溃
     */
    private void fixAssetManagerFinalize(){
        try {
            // Reflection reads the watchdog daemon's INSTANCE singleton and calls the stop method
            // declared on its superclass. Any failure, such as the class being absent on this
            // runtime, is caught and printed, so startup carries on.
            Class<?> watchdogClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method method = watchdogClass.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = watchdogClass.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            Object watchdog = field.get(null);
            method.invoke(watchdog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
