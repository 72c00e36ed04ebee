/*
 * Wires a BindTelAty's layout to the activity: the title, phone input and login button are looked
 * up into its fields, and click listeners call onLoginClicked and onBackClicked. The one-argument
 * constructor searches the window's decor view and hands off to the two-argument one. unbind may
 * run once after binding; it nulls the activity's view fields and detaches both listeners so the
 * views stop holding the activity.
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

public class BindTelAty_ViewBinding implements Unbinder {
  private BindTelAty target;

  /**
   * Kept only so unbind can remove the listener; the back view has no field on the activity.
   */
  private View loginClickView;
  private View backClickView;

  @UiThread
  public BindTelAty_ViewBinding(BindTelAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelAty_ViewBinding(final BindTelAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginClickView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap triggers one login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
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
    BindTelAty target = this.target;
    // A second call fails loudly instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTel = null;
    target.btnLogin = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
