/*
 * Binds a phone number after a third-party login. The third-party parameters travel as JSON in the
 * intent and are sent with the phone number to the presenter. bindUser keeps the caller's callback
 * in a static field, and notifyCallback delivers it once: from bindResult when the presenter
 * answers, or with failure from onDestroy if the screen closes first. Because notifyCallback
 * clears the field before calling, the onDestroy that follows finish() in bindResult finds nothing
 * left to report.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.background.DrawableHelper;
import com.galdatec.common.http.JsonHelper;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseCallback;
import com.galdatec.zhideyouhui.base.BaseMVPAty;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方登录后绑定手机号
 */
public class BindTelAty extends BaseMVPAty<BindTelContract.IView, BindTelP> implements BindTelContract.IView {
    private static final String KEY_JSON = "json";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * 绑定结果回调，绑定结束或页面关闭时通知一次
     */
    @Nullable
    private static BaseCallback sBindCallback;

    /**
     * @param json 三方登录的参数
     */
    public static void bindUser(String json, @Nullable BaseCallback callback) {
        // The callback cannot go into the Intent, so it is held statically until notifyCallback
        // takes it.
        sBindCallback = callback;
        Intent intent = new Intent(AppCommon.CONTEXT, BindTelAty.class);
        intent.putExtra(KEY_JSON, json);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_tel_aty);
        ButterKnife.bind(this);
        tvTitle.setText("绑定手机号");
        // 手机号正确才可点击
        btnLogin.setClickable(false);
        // The button starts grey and not clickable, matching the rule in the existing comment
        // above.
        new DrawableHelper(btnLogin).setColor(0xFFC9C9C9);
        etTel.addTextChangedListener(new BindTelTextWatcher(this));
    }

    @Override
    protected BindTelP createPresenter() {
        return new BindTelP();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every close. It only reaches the caller when bindResult has not already
        // reported.
        notifyCallback(false, "未绑定手机号");
    }

    private void notifyCallback(boolean success, @Nullable String msg) {
        BaseCallback callback = sBindCallback;
        // The field is cleared before the call so no path can report twice.
        sBindCallback = null;
        if (callback != null) {
            callback.onResult(success, msg);
        }
    }

    @Override
    public void bindResult(boolean isSuccess, @Nullable String msg) {
        notifyCallback(isSuccess, msg);
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        // The JSON extra is parsed into a raw HashMap. A null result becomes an empty map, so the
        // presenter never gets null params.
        Map<String, String> params = JsonHelper.INSTANCE.json2Model(getIntent().getStringExtra(KEY_JSON), HashMap.class);
        mPresenter.bindUser(etTel.getText().toString().trim(), params == null ? new HashMap<>() : params);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
