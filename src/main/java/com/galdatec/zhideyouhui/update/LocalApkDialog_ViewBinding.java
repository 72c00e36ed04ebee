/*
 * Connects LocalApkDialog's two buttons to its click methods. The constructor looks up tv_right
 * and tv_left in the inflated view and installs debouncing listeners; unbind removes the listeners
 * and clears all three references.
 */
package com.galdatec.zhideyouhui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class LocalApkDialog_ViewBinding implements Unbinder {
  private LocalApkDialog target;

  private View tvRightView;
  private View tvLeftView;

  @UiThread
  public LocalApkDialog_ViewBinding(final LocalApkDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method and is used in the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onTvRightClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onTvLeftClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
