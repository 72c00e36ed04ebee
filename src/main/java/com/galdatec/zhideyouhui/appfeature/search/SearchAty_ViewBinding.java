/*
 * Binds SearchAty's views to its fields by resource id. It also attaches click listeners that
 * forward to the activity's handler methods. unbind() undoes both. It nulls the activity's fields,
 * removes each listener and clears the binding's own references, and it may run only once.
 */
package com.galdatec.zhideyouhui.appfeature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.common.initview.tagview.TagContainerLayout;
import com.galdatec.zhideyouhui.R;

public class SearchAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  private SearchAty target;

  /**
   * Each field below keeps a view that got a click listener, so unbind() can clear that
   * listener.
   */
  private View ivCloseView;

  private View tvSearchJdView;

  private View tvSearchTaobaoView;

  private View ivBackView;

  private View btnSearchView;

  private View ivDelHistoryView;

  @UiThread
  public SearchAty_ViewBinding(SearchAty target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is saved into the matching field before the next
    // lookup.
    View view;
    // The description string names the field in the error raised when a required view is absent.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.viewTags = Utils.findRequiredViewAsType(source, R.id.view_tags, "field 'viewTags'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that follows another too closely, which guards against
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_jd, "field 'tvSearchJd' and method 'onSearchJdClicked'");
    target.tvSearchJd = Utils.castView(view, R.id.tv_search_jd, "field 'tvSearchJd'", TextView.class);
    tvSearchJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchJdClicked();
      }
    });
    // Divider lines only fill fields, so no view is kept for listener cleanup.
    target.viewLineJd = Utils.findRequiredView(source, R.id.view_line_jd, "field 'viewLineJd'");
    view = Utils.findRequiredView(source, R.id.tv_search_taobao, "field 'tvSearchTb' and method 'onSearchTbClicked'");
    target.tvSearchTb = Utils.castView(view, R.id.tv_search_taobao, "field 'tvSearchTb'", TextView.class);
    tvSearchTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchTbClicked();
      }
    });
    target.viewLineTb = Utils.findRequiredView(source, R.id.view_line_taobao, "field 'viewLineTb'");
    // The back icon gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onBtnSearchClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSearchClicked();
      }
    });
    // The delete-history icon forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_del_history, "method 'onViewClicked'");
    ivDelHistoryView = view;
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
    SearchAty target = this.target;
    // A second unbind() fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound before the fields are nulled.
    this.target = null;

    target.etSearch = null;
    target.viewTags = null;
    target.ivClose = null;
    target.tvSearchJd = null;
    target.viewLineJd = null;
    target.tvSearchTb = null;
    target.viewLineTb = null;

    // Removing each listener drops the anonymous class that holds the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSearchJdView.setOnClickListener(null);
    tvSearchJdView = null;
    tvSearchTaobaoView.setOnClickListener(null);
    tvSearchTaobaoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivDelHistoryView.setOnClickListener(null);
    ivDelHistoryView = null;
  }
}
