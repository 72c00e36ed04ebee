/*
 * Connects LoginAty's layout to the activity: the title, login button, phone and code inputs,
 * send-code text, agreement and privacy links go into its fields, and six views get click
 * listeners that call its handlers. Each required lookup throws if the id is missing or the view
 * has the wrong type, with the quoted description in the message. unbind reverses this once,
 * nulling the fields and removing every listener; a second call throws.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class LoginAty_ViewBinding implements Unbinder {
    private LoginAty target;

    /**
     * One reference per clickable view so unbind can detach its listener; the WeChat and back
     * views are held only here, not on the activity.
     */
    private View loginClickView;
    private View sendIdCodeClickView;
    private View agreeDealClickView;
    private View privateClickView;
    private View wxClickView;
    private View backClickView;

    @UiThread
    public LoginAty_ViewBinding(LoginAty target) {
        // Searches the whole window, so every id looked up below must be present somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAty_ViewBinding(final LoginAty target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The same view is both the btnLogin field and the click source, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClicked();
            }
        });
        target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
        target.etIdcode = Utils.findRequiredViewAsType(source, R.id.et_idcode, "field 'etIdcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_idcode, "field 'tvSendIdcode' and method 'onSendIdCodeClicked'");
        target.tvSendIdcode = Utils.castView(view, R.id.tv_send_idcode, "field 'tvSendIdcode'", TextView.class);
        sendIdCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendIdCodeClicked();
            }
        });
        // The agreement text routes to onViewClicked, while the privacy text below has its own
        // onPrivateClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_agree_deal, "field 'tvAgreeDeal' and method 'onViewClicked'");
        target.tvAgreeDeal = Utils.castView(view, R.id.tv_agree_deal, "field 'tvAgreeDeal'", TextView.class);
        agreeDealClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onPrivateClicked'");
        target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
        privateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivateClicked();
            }
        });
        // Only a listener is attached here; the activity gets the tap through onWxAuthClicked but
        // no reference to the view.
        view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onWxAuthClicked'");
        wxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxAuthClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAty target = this.target;
        // Guards against a double unbind, which would otherwise call into views already set to
        // null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.btnLogin = null;
        target.etPhonenum = null;
        target.etIdcode = null;
        target.tvSendIdcode = null;
        target.tvAgreeDeal = null;
        target.tvPrivate = null;

        // Listeners are cleared so the views, which may outlive this binding, stop referencing the
        // activity through the anonymous callbacks.
        loginClickView.setOnClickListener(null);
        loginClickView = null;
        sendIdCodeClickView.setOnClickListener(null);
        sendIdCodeClickView = null;
        agreeDealClickView.setOnClickListener(null);
        agreeDealClickView = null;
        privateClickView.setOnClickListener(null);
        privateClickView = null;
        wxClickView.setOnClickListener(null);
        wxClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
