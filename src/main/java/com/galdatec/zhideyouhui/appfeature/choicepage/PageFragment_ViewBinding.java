/*
 * Connects PageFragment's list field and its search-button click. The constructor looks both up in
 * the given root view and attaches a debounced listener that calls onViewClicked. unbind nulls the
 * field, which getOldList then treats as an empty list, and removes the listener; it works only
 * once per binding.
 */
package com.galdatec.zhideyouhui.appfeature.choicepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class PageFragment_ViewBinding implements Unbinder {
  private PageFragment target;

  private View tvSearchView;

  @UiThread
  public PageFragment_ViewBinding(final PageFragment target, View source) {
    this.target = target;

    View view;
    // The view is required: a missing id or a non-BaseRecycle view throws during binding.
    target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here instead of acting on
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBaseList = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
