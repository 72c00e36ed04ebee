/*
 * Binds ConfigAty's settings rows to its fields and click handlers under a root view. Four rows,
 * viewCache, viewLogout, viewUserDeal and viewPrivate, are stored on the activity and also get
 * listeners. The back icon, view_login_tb and view_about only get listeners. Every clickable view
 * is also kept in a field of this class, so that unbind can remove its listener after nulling the
 * activity's fields. unbind works once and throws on a second call.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.EntryView;

public class ConfigAty_ViewBinding implements Unbinder {
  private ConfigAty target;

  /**
   * Each view field in this class holds a view only so that unbind can detach its listener; all
   * seven are set in the constructor and nulled in unbind.
   */
  private View cacheClickView;

  private View logoutClickView;

  private View userDealClickView;

  private View privateClickView;

  private View ivBackView;

  private View loginTbView;

  private View aboutView;

  @UiThread
  public ConfigAty_ViewBinding(ConfigAty target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAty_ViewBinding(final ConfigAty target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws if R.id.view_cache is absent, and this text names the field and the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.view_cache, "field 'viewCache' and method 'onViewCacheClicked'");
    // castView checks that the found view is an EntryView, while viewLogout below must be a
    // TextView.
    target.viewCache = Utils.castView(view, R.id.view_cache, "field 'viewCache'", EntryView.class);
    cacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_logout, "field 'viewLogout' and method 'onViewLogoutClicked'");
    target.viewLogout = Utils.castView(view, R.id.view_logout, "field 'viewLogout'", TextView.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_deal, "field 'viewUserDeal' and method 'onViewUserDealClicked'");
    target.viewUserDeal = Utils.castView(view, R.id.view_user_deal, "field 'viewUserDeal'", EntryView.class);
    userDealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewUserDealClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_private, "field 'viewPrivate' and method 'onViewPrivateClicked'");
    target.viewPrivate = Utils.castView(view, R.id.view_private, "field 'viewPrivate'", EntryView.class);
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPrivateClicked();
      }
    });
    // From here on the views only get click handlers, because the activity has no fields for the
    // back icon, the login row or the about row.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_login_tb, "method 'onLoginTbClicked'");
    loginTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginTbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about, "method 'onViewAboutClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAboutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAty target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewCache = null;
    target.viewLogout = null;
    target.viewUserDeal = null;
    target.viewPrivate = null;

    // Listeners are removed from all seven views, including the three the activity never held, so
    // that no listener keeps the activity reachable.
    cacheClickView.setOnClickListener(null);
    cacheClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    userDealClickView.setOnClickListener(null);
    userDealClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    loginTbView.setOnClickListener(null);
    loginTbView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
