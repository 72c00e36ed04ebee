/*
 * Assigns the fragment's rv_base_list view to rvBaseList when constructed, and clears it on
 * unbind. After the first unbind, target is null, so a second call throws IllegalStateException.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class DrawFragment_ViewBinding implements Unbinder {
  private DrawFragment target;

  @UiThread
  public DrawFragment_ViewBinding(DrawFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_base_list view or that view is not a BaseRecycle.
    target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBaseList = null;
  }
}
