/*
 * Connects PassCodePicDialog to its layout. The constructor finds the picture and close views,
 * failing if either is absent, stores each in the dialog and sends debounced clicks to
 * onPicClicked and onCloseClicked. unbind clears the dialog's fields and detaches both listeners.
 */
package com.galdatec.zhideyouhui.passcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class PassCodePicDialog_ViewBinding implements Unbinder {
  private PassCodePicDialog target;

  /**
   * Kept apart from the dialog's field so unbind can still detach the listener after clearing that
   * field.
   */
  private View ivPicView;

  private View ivCloseView;

  @UiThread
  public PassCodePicDialog_ViewBinding(final PassCodePicDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onPicClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    // The listener is debounced, so rapid repeated taps do not run onPicClicked several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodePicDialog target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivClose = null;

    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
