/*
 * Assigns RebateAty's title, tab layout and view pager fields to their views, and sends iv_back
 * clicks to onBackClicked. The one-argument constructor binds against the activity's window decor
 * view. unbind clears the fields and the back listener, and it may run only once.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class RebateAty_ViewBinding implements Unbinder {
  private RebateAty target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View ivBackView;

  @UiThread
  public RebateAty_ViewBinding(RebateAty target) {
    // The decor view is the root of the activity's whole view tree, so all four ids are searched
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateAty_ViewBinding(final RebateAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    // The debouncing listener ignores taps that come in quick succession, so one burst of taps
    // calls onBackClicked once.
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
    RebateAty target = this.target;
    // target is nulled on the first call, so a repeat unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutTab = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
