/*
 * Connects PassCodeResultDialog to its layout. The constructor finds the content text view and the
 * left and right views, failing if any is absent, and sends debounced clicks on the two side views
 * to the dialog's handlers. unbind clears the content field and detaches both listeners.
 */
package com.galdatec.zhideyouhui.passcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class PassCodeResultDialog_ViewBinding implements Unbinder {
  private PassCodeResultDialog target;

  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public PassCodeResultDialog_ViewBinding(final PassCodeResultDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The left and right views are only click targets, so they are kept here for unbind and never
    // assigned to the dialog.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onTvLeftClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onTvRightClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodeResultDialog target = this.target;
    // A second unbind fails here, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
