/*
 * Binds OrderAty's title, tab layout and view pager, plus a back-button click that calls
 * onBackClicked, and undoes this in unbind.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class OrderAty_ViewBinding implements Unbinder {
	private OrderAty target;

	private View ivBackView;

	@UiThread
	public OrderAty_ViewBinding(OrderAty target) {
		// For an activity, the window's decor view is the root to search, so every view in the
		// content can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OrderAty_ViewBinding(final OrderAty target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
		// The back icon is bound only for its click, so it is kept here just so unbind can remove
		// the listener, which holds target.
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderAty target = this.target;
		// Throws on a repeated unbind because target is nulled on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.layoutTab = null;
		target.viewPager = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
