/*
 * Attaches a TopicFragment's fields to the views in its inflated layout and routes back-arrow
 * clicks to onViewClicked; unbind undoes all of it.
 */
package com.galdatec.zhideyouhui.appfeature.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  private View ivBack;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBack = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields and
    // listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.rvBaseList = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
