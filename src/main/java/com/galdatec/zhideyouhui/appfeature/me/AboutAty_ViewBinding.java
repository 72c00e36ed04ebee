/*
 * Binds AboutAty's title and version text views under a given root view and routes back-icon
 * clicks to onIvBackClicked. The back icon is not a field on the activity, so this class keeps it
 * only to detach its listener in unbind. unbind clears the fields and the listener, and throws if
 * called a second time.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class AboutAty_ViewBinding implements Unbinder {
  private AboutAty target;

  private View ivBackView;

  @UiThread
  public AboutAty_ViewBinding(AboutAty target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAty_ViewBinding(final AboutAty target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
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
    AboutAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
