/*
 * Links OrderHistoryAty's list field to its view. It also sends clicks on the back button and the
 * customer-service layout to the activity's handler methods. Both clicked views are kept in fields
 * so that unbind can remove their listeners and let go of the activity.
 */
package com.galdatec.zhideyouhui.appfeature.orderhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class OrderHistoryAty_ViewBinding implements Unbinder
{
	private OrderHistoryAty target;

	private View ivBackView;
	private View layoutKefuView;

	@UiThread
	public OrderHistoryAty_ViewBinding(OrderHistoryAty target)
	{
		// With no root given, the activity's window decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OrderHistoryAty_ViewBinding(final OrderHistoryAty target, View source)
	{
		this.target = target;

		target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
		ivBackView = view;
		// ButterKnife's debouncing listener drops a click that comes in before the previous click
		// has been dispatched, so double taps do not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onIvBackClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_kefu, "method 'onKefuClicked'");
		layoutKefuView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onKefuClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		OrderHistoryAty target = this.target;
		// Unbinding is allowed only once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvBaseList = null;

		// The listeners are removed so that the views no longer hold the activity through the
		// anonymous listener classes.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		layoutKefuView.setOnClickListener(null);
		layoutKefuView = null;
	}
}
