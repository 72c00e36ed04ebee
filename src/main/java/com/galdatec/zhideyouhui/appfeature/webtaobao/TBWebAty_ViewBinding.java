/*
 * Binds TBWebAty's views with ButterKnife. The constructor finds fifteen views by id under the
 * given root, assigns twelve of them to the activity's fields, and attaches debounced click
 * listeners to five controls that call the activity's handlers. The five clicked views are also
 * kept here so unbind can detach their listeners. unbind clears every bound field and listener and
 * can run only once per binding; afterwards the activity's view fields are null.
 */
package com.galdatec.zhideyouhui.appfeature.webtaobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseScrollWeb;

public class TBWebAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private TBWebAty target;

  /**
   * Kept only so unbind can remove the click listeners; the back, finish and refresh views are not
   * stored in the activity.
   */
  private View btnGetCouponView;

  private View ivBackView;

  private View ivFinishView;

  private View ivRefreshView;

  private View tvRefreshView;

  @UiThread
  public TBWebAty_ViewBinding(TBWebAty target) {
    // Defaults the search root to the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBWebAty_ViewBinding(final TBWebAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout's web view must be a BaseScrollWeb, not just any WebView, or the typed lookup
    // throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_goods, "field 'mWebView'", BaseScrollWeb.class);
    target.layoutMarquee = Utils.findRequiredViewAsType(source, R.id.layout_marquee, "field 'layoutMarquee'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.mTvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_finalprice, "field 'mTvFinalPrice'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.layoutCountdownOne = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'layoutCountdownOne'", LinearLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'layoutNetError'", LinearLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    // The view with id btn_get_coupon fills the field ivCouponError and must be an ImageView for
    // the cast to pass.
    view = Utils.findRequiredView(source, R.id.btn_get_coupon, "field 'ivCouponError' and method 'onGetCouponClicked'");
    target.ivCouponError = Utils.castView(view, R.id.btn_get_coupon, "field 'ivCouponError'", ImageView.class);
    btnGetCouponView = view;
    // Debounced listeners drop rapid repeat taps, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCouponClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onIvFinishClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onIvRefreshClicked'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRefreshClicked();
      }
    });
    // The tv_refresh text calls onNetErrorClicked, a separate handler from the onIvRefreshClicked
    // that iv_refresh calls.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onNetErrorClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetErrorClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TBWebAty target = this.target;
    // Calling unbind twice throws here instead of failing on fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
    target.layoutMarquee = null;
    target.ivShare = null;
    target.mTvFinalPrice = null;
    target.tvCountdown = null;
    target.layoutCountdownOne = null;
    target.ivQuestion = null;
    target.progressbar = null;
    target.layoutNetError = null;
    target.layoutLogin = null;
    target.ivCouponError = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    btnGetCouponView.setOnClickListener(null);
    btnGetCouponView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
