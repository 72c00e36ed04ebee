/*
 * Verifies the phone number passed in the intent. The number is shown, the send button asks the
 * presenter to send a code, and the confirm button asks it to check the typed code. verifyResult
 * clears the input on failure so the user can type again; on success it sets RESULT_OK and closes.
 * The presenter drives the send button's countdown text and enabled state through
 * verifyCodeCountDown.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.initview.verifycode.VerifyCodeView;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseMVPAty;

/**
 * 验证手机号：发送验证码并校验
 */
public class VerifyCodeAty extends BaseMVPAty<VerifyCodeContract.IView, VerifyCodeP> implements VerifyCodeContract.IView {
    private static final String KEY_TEL = "tel";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_send_id_code)
    TextView tvSendIdCode;
    @BindView(R.id.et_id_code)
    VerifyCodeView viewVerifyCode;

    private String mTel;

    public static void start(String tel) {
        Intent intent = new Intent(AppCommon.CONTEXT, VerifyCodeAty.class);
        intent.putExtra(KEY_TEL, tel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_code_aty);
        ButterKnife.bind(this);
        // The number is read once here and used for both sending and verifying. It is null if the
        // screen was started without the extra.
        mTel = getIntent().getStringExtra(KEY_TEL);
        tvTitle.setText("验证手机号");
        tvTel.setText(mTel);
    }

    @Override
    protected VerifyCodeP createPresenter() {
        return new VerifyCodeP();
    }

    @Override
    public void verifyCodeCountDown(String countDown, boolean clickAble) {
        // The presenter supplies both the label and the enabled state, so the button is disabled
        // while the countdown runs.
        tvSendIdCode.setText(countDown);
        tvSendIdCode.setEnabled(clickAble);
    }

    @Override
    public void verifyResult(boolean success) {
        if (!success) {
            ToastUtils.show("验证码不正确");
            // Clearing the code lets the user enter a new one without deleting the wrong digits.
            viewVerifyCode.clearInputContent();
            return;
        }
        ToastUtils.show("验证成功");
        // Success is marked with RESULT_OK before closing.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        // Whatever has been typed is sent, and the presenter decides whether it is valid.
        mPresenter.verify(mTel, viewVerifyCode.getInputContent());
    }

    @OnClick(R.id.tv_send_id_code)
    public void onTvSendIdCodeClicked() {
        mPresenter.sendVerifyCode(mTel);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
}
