/*
 * Shows the list of orders that the presenter loads under the "success" status. The list is set up
 * and first refreshed only on lazy load. After that, pull-to-refresh and load-more are sent to the
 * presenter, which hands pages back through addOrderList. Tapping an item's accept button opens
 * the accept dialog. Any other child click opens the order's detail web page. The dialog is kept
 * in a field so that onResume can close it.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.web.WebHelper;
import com.galdatec.zhideyouhui.base.BaseMVPFragment;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.OrderVO;
import com.galdatec.zhideyouhui.util.OrderUtils;

import java.util.List;
import java.util.Map;

public class SucFragment extends BaseMVPFragment<OrderContract.IView, OrderP> implements OrderContract.IView
{
	@BindView(R.id.rv_base_list)
	BaseRecycle<OrderVO> rvBaseList;
	private BaseDialog mAcceptDialog;

	@Override

	protected int bindLayout()
	{
		return R.layout.order_fragment;
	}

	@Override
	protected void lazyLoad()
	{
		super.lazyLoad();
		// The adapter and listeners must be in place before the first refresh, so that
		// addOrderList has a configured list to fill.
		initRecycle();
		mPresenter.reFreshList(true);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The dialog is only created after an accept click, so it is still null until the user has
		// tapped accept once.
		if (mAcceptDialog != null)
		{
			mAcceptDialog.dismissAllowingStateLoss();
		}
	}

	@Override
	protected OrderP createPresenter()
	{
		return new OrderP("success");
	}

	private void orderClick(View view, int position)
	{
		// The position is an index into the list's current data, so it must refer to a row that is
		// already loaded.
		OrderVO orderVO = rvBaseList.getData().get(position);
		if (view.getId() == R.id.tv_accept)
		{
			mAcceptDialog = OrderUtils.goAccept(mBaseAty, orderVO.getGoodsPic(), orderVO.getSource());
		}
		else
		{
			// Any child click other than tv_accept opens the detail page, with the order id passed
			// as "orderDetailId".
			Map<String, String> data = new ArrayMap<>();
			data.put("orderDetailId", String.valueOf(orderVO.getId()));
			WebHelper.startMyWeb("http://shop.example/h5/orderDetail", data);
		}
	}

	public void initRecycle()
	{
		rvBaseList.setAdapter(new OrderAdapter());
		rvBaseList.setItemChildClickListener((adapter, view, position) -> orderClick(view, position));
		rvBaseList.setRefreshListener(isReFresh -> mPresenter.reFreshList(isReFresh));
	}

	@Override
	public void addOrderList(@Nullable final List<OrderVO> list, final boolean isFresh)
	{
		// The list may be null; both it and isFresh are passed to setData unchanged.
		rvBaseList.setData(list, isFresh);
	}

}
