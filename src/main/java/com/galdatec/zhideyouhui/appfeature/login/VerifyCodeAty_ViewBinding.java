/*
 * Connects a VerifyCodeAty's views and click handlers to the layout under a root view, and undoes
 * that in unbind. The constructor looks up each required view by id and stores it in the
 * activity's field. For each clickable view it also keeps its own reference, so that unbind can
 * later remove the listener. Clicks on the login button, the send-code text and the back icon go
 * to the activity's matching handler methods. unbind works only once; a second call throws.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.common.initview.verifycode.VerifyCodeView;
import com.galdatec.zhideyouhui.R;

public class VerifyCodeAty_ViewBinding implements Unbinder {
  private VerifyCodeAty target;

  private View btnLoginView;

  private View tvSendIdCodeView;

  /**
   * The back icon has no field on the activity, so this reference exists only so that unbind can
   * clear its listener.
   */
  private View ivBackView;

  @UiThread
  public VerifyCodeAty_ViewBinding(VerifyCodeAty target) {
    // Uses the activity window's decor view as the root, so the ids are searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeAty_ViewBinding(final VerifyCodeAty target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing, and this text names the field and the handler
    // that depend on it in that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Clicks pass through a debouncing listener before reaching onBtnLoginClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_id_code, "field 'tvSendIdCode' and method 'onTvSendIdCodeClicked'");
    target.tvSendIdCode = Utils.castView(view, R.id.tv_send_id_code, "field 'tvSendIdCode'", TextView.class);
    tvSendIdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendIdCodeClicked();
      }
    });
    target.viewVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'viewVerifyCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeAty target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTel = null;
    target.btnLogin = null;
    target.tvSendIdCode = null;
    target.viewVerifyCode = null;

    // The listeners are removed because the anonymous listeners capture the activity and would
    // keep it reachable from the views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSendIdCodeView.setOnClickListener(null);
    tvSendIdCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
