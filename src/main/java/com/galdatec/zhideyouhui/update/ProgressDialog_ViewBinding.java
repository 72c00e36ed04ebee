/*
 * Binds three views of a ProgressDialog. The constructor looks up each id in the source view and
 * assigns the result to the dialog's field, and unbind sets those fields back to null.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.galdatec.zhideyouhui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pgbDownload = Utils.findRequiredViewAsType(source, R.id.pgb_download, "field 'pgbDownload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialog target = this.target;
    // Each binding can be unbound only once; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProgress = null;
    target.pgbDownload = null;
  }
}
