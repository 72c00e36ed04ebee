/*
 * Login screen with two routes into mPresenter.login. Phone login passes the trimmed phone and
 * code with a null user map. WeChat login passes null phone and code with the map that
 * UMLoginHelper returns. The presenter answers through loginResult and drives the send-code
 * countdown through idCodeCountDown. The caller's callback, stored statically by goLogin, is
 * delivered once: with success from loginResult, or with failure from onDestroy if the screen
 * closes without a login.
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
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.app.AppConstants;
import com.galdatec.zhideyouhui.appfeature.web.WebHelper;
import com.galdatec.zhideyouhui.base.BaseCallback;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.push.xinge.XinGePush;
import com.galdatec.zhideyouhui.umengshare.UMAuthCallback;
import com.galdatec.zhideyouhui.umengshare.UMLoginHelper;

import java.util.Map;

/**
 * 登录：手机号验证码登录、微信登录
 */
public class LoginAty extends BaseMVPAty<LoginContract.IView, LoginP> implements LoginContract.IView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_phonenum)
    EditText etPhonenum;
    @BindView(R.id.et_idcode)
    EditText etIdcode;
    @BindView(R.id.tv_send_idcode)
    TextView tvSendIdcode;
    @BindView(R.id.tv_agree_deal)
    TextView tvAgreeDeal;
    @BindView(R.id.tv_private)
    TextView tvPrivate;

    /**
     * 登录结果回调，登录成功或页面关闭时通知一次
     */
    @Nullable
    private static BaseCallback sLoginCallback;

    /**
     * start is goLogin with no callback, so onDestroy's report goes nowhere.
     */
    public static void start() {
        goLogin(null);
    }

    public static void goLogin(@Nullable BaseCallback callback) {
        // This is held statically because a callback cannot travel in the Intent; it is consumed
        // by notifyCallback.
        sLoginCallback = callback;
        Intent intent = new Intent(AppCommon.CONTEXT, LoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_aty);
        ButterKnife.bind(this);
        mTvTitle.setText("登录");
    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未登录就关闭页面
        notifyCallback(false, "未登录");
    }

    private void notifyCallback(boolean success, @Nullable String msg) {
        // Taking and clearing the field before calling makes the report happen once, even though
        // onDestroy always calls this.
        BaseCallback callback = sLoginCallback;
        sLoginCallback = null;
        if (callback != null) {
            callback.onResult(success, msg);
        }
    }

    @Override
    public void loginResult(boolean isSuccess, @Nullable String msg) {
        // The message is shown for both outcomes. On failure the screen stays open for a retry and
        // the callback is left untouched.
        ToastUtils.show(msg);
        if (!isSuccess) {
            return;
        }
        //登录后用uid注册推送
        XinGePush.initToken();
        // The report comes before finish(), so the onDestroy that finish() triggers finds the
        // field empty and does not also report failure.
        notifyCallback(true, msg);
        finish();
    }

    @Override
    public void idCodeCountDown(String text, boolean isEnable) {
        // The presenter supplies both the label and the enabled state, so the send button stays
        // disabled while the countdown runs.
        tvSendIdcode.setText(text);
        tvSendIdcode.setEnabled(isEnable);
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        // A null user map marks this as phone login.
        mPresenter.login(etPhonenum.getText().toString().trim(), etIdcode.getText().toString().trim(), null);
    }

    @OnClick(R.id.tv_send_idcode)
    public void onSendIdCodeClicked() {
        mPresenter.sendIdCode(etPhonenum.getText().toString().trim());
    }

    @OnClick(R.id.tv_agree_deal)
    public void onViewClicked() {
        WebHelper.startMyWeb(AppConstants.AGREEMENT_URL);
    }

    @OnClick(R.id.tv_private)
    public void onPrivateClicked() {
        WebHelper.startMyWeb(AppConstants.H5_URL + "privacy");
    }

    @OnClick(R.id.iv_login_wx)
    public void onWxAuthClicked() {
        UMLoginHelper.sdkAuth(this, new UMAuthCallback() {
            @Override
            public void onAuthStart() {

            }

            @Override
            public void onComplete(Map<String, String> userMap) {
                // Null phone and code mark this as WeChat login; the authorized user map carries
                // the identity.
                mPresenter.login(null, null, userMap);
            }

            @Override
            public void onFail(@Nullable Throwable throwable) {
                // A failed authorization only shows a toast; the screen stays open and no callback
                // is sent.
                ToastUtils.show("微信授权失败");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
