/*
 * Connects PassCodeGetDialog to its inflated layout. The constructor finds the title, retry and
 * progress views by id, failing if any is absent, and sends debounced clicks on retry and cancel
 * to the dialog's handlers. unbind reverses this by clearing the dialog's view fields and
 * detaching both listeners.
 */
package com.galdatec.zhideyouhui.passcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class PassCodeGetDialog_ViewBinding implements Unbinder {
  private PassCodeGetDialog target;

  private View tvRetryView;

  private View tvCancelView;

  @UiThread
  public PassCodeGetDialog_ViewBinding(final PassCodeGetDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The retry view is both a field and a click target. The cancel view gets only a listener, so
    // no dialog field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onTvRetryClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRetryClicked();
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassCodeGetDialog target = this.target;
    // target is cleared before the views are released, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRetry = null;
    target.progressbar = null;

    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
