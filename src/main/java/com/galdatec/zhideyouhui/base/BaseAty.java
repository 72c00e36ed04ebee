/*
 * Base activity for the app's screens. It locks portrait orientation and registers two shared
 * lifecycle observers. It switches Qiyu notifications off while a screen is started and forwards
 * activity results to the share and auth handlers.
 */
package com.galdatec.zhideyouhui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.galdatec.common.app.AtyManager;
import com.galdatec.common.background.BackgroundLibrary;
import com.galdatec.common.util.AppUtils;
import com.galdatec.zhideyouhui.qiyu.Qiyu;
import com.galdatec.zhideyouhui.umengevent.UmengUtil;
import com.galdatec.zhideyouhui.umengshare.UMShareUtils;

public abstract class BaseAty extends AppCompatActivity {
    protected BaseAty mBaseAty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so it runs before any layout a subclass inflates.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBaseAty = this;
        // Both observers are singletons, so they see lifecycle events from every activity built on
        // this class.
        getLifecycle().addObserver(AtyManager.INSTANCE);
        getLifecycle().addObserver(UmengUtil.INSTANCE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Qiyu.setNotifiStatus(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Notifications go back on only when AppUtils reports, after this screen stops, that the
        // app is not in the foreground.
        if (!AppUtils.isAppOnForeground(mBaseAty)) {
            Qiyu.setNotifiStatus(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlibcTradeSDK.destory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareUtils.onAtyResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }
}
