/*
 * Attaches a TopicDetailAty's title and list fields to views in its window and routes back-arrow
 * clicks to onClick; unbind clears the fields and the listener.
 */
package com.galdatec.zhideyouhui.appfeature.topicdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class TopicDetailAty_ViewBinding implements Unbinder {
  private TopicDetailAty target;

  private View ivBack;

  @UiThread
  public TopicDetailAty_ViewBinding(TopicDetailAty target) {
    // An activity binds against its window's decor view, so lookups search all of the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailAty_ViewBinding(final TopicDetailAty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
    // The back arrow is looked up only for its click listener, so no field is assigned and unbind
    // has only ivBack to release.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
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
    TopicDetailAty target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rvBaseList = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
