/*
 * Shows a fixed title and the app version from BuildConfig.VERSION_NAME; back closes the screen.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.BuildConfig;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseAty;

/**
 * 关于：显示当前版本
 */
public class AboutAty extends BaseAty {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * NEW_TASK is needed because the start goes through AppCommon.CONTEXT, not an Activity.
     */
    public static void start() {
        Intent intent = new Intent(AppCommon.CONTEXT, AboutAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_aty);
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        // For example, a VERSION_NAME of "1.2.0" shows as "版本号 V1.2.0".
        tvVersion.setText("版本号 V" + BuildConfig.VERSION_NAME);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
}
