/*
 * Connects BrowseAty's views and back-button click. The one-argument constructor uses the window's
 * decor view as the lookup root. The two-argument constructor fills the title and list fields and
 * installs a debounced listener that calls onViewClicked. unbind clears those references and the
 * listener and works only once per binding.
 */
package com.galdatec.zhideyouhui.appfeature.browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class BrowseAty_ViewBinding implements Unbinder {
  private BrowseAty target;

  private View ivBackView;

  @UiThread
  public BrowseAty_ViewBinding(BrowseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseAty_ViewBinding(final BrowseAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain both views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    BrowseAty target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBaseList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
