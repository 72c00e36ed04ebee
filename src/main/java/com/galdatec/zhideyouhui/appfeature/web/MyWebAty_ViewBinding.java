/*
 * Binds MyWebAty's views with ButterKnife. The constructor finds each view by id under the given
 * root, stores it in the activity's fields, and wires the error image and back button to the
 * activity's handlers. unbind reverses all of this; afterwards the activity's view fields are
 * null.
 */
package com.galdatec.zhideyouhui.appfeature.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class MyWebAty_ViewBinding implements Unbinder {
  private MyWebAty target;

  private View ivNetErrorView;

  private View ivBackView;

  @UiThread
  public MyWebAty_ViewBinding(MyWebAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebAty_ViewBinding(final MyWebAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and the field types must stay in step.
    target.ivSharePop = Utils.findRequiredViewAsType(source, R.id.iv_share_pop, "field 'ivSharePop'", ImageView.class);
    target.mTvNetInfo = Utils.findRequiredViewAsType(source, R.id.tv_net_info, "field 'mTvNetInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_goods, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The error image is stored in the activity's field and also kept here so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_net_error, "field 'ivNetError' and method 'onViewClicked'");
    target.ivNetError = Utils.castView(view, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
    ivNetErrorView = view;
    // Debounced, so rapid repeat taps do not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebAty target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSharePop = null;
    target.mTvNetInfo = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.progressBar = null;
    target.ivNetError = null;

    ivNetErrorView.setOnClickListener(null);
    ivNetErrorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
