/*
 * Looks up MainAty's bottom tab bar and view pager under a root view and stores them in the
 * activity's fields. Neither view gets a click listener, so unbind only drops the field references
 * and marks the binding as cleared. A second call to unbind then throws.
 */
package com.galdatec.zhideyouhui.appfeature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.bottomtab.BottomTab;
import com.galdatec.zhideyouhui.initview.bottomtab.NoScrollViewPage;

public class MainAty_ViewBinding implements Unbinder {
  private MainAty target;

  @UiThread
  public MainAty_ViewBinding(MainAty target) {
    // Without an explicit root, the search covers the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAty_ViewBinding(MainAty target, View source) {
    this.target = target;

    target.layoutBottomTab = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tab, "field 'layoutBottomTab'", BottomTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottomTab = null;
    target.viewPager = null;
  }
}
