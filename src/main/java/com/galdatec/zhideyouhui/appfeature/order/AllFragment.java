/*
 * Order tab whose presenter gets an empty page type, listing orders in a BaseRecycle. The first
 * lazy load wires the adapter and listeners and requests page 1. Refresh and load-more from the
 * list go back through the presenter, which calls addOrderList with each result. Tapping a row's
 * accept button opens an accept dialog, and any other child click opens the order detail web page.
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

public class AllFragment extends BaseMVPFragment<OrderContract.IView, OrderP> implements OrderContract.IView {

	@BindView(R.id.rv_base_list) BaseRecycle<OrderVO> rvBaseList;

	/**
	 * Holds the last dialog from OrderUtils.goAccept; onResume dismisses it, so it closes when the
	 * user comes back to this screen.
	 */
	private BaseDialog mAcceptDialog;

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAcceptDialog != null) {
			mAcceptDialog.dismissAllowingStateLoss();
		}
	}

	@Override
	protected OrderP createPresenter() {
		return new OrderP("");
	}

	private void orderClick(View view, int position) {
		// position indexes the data rvBaseList currently holds, so it must match the adapter's
		// list.
		OrderVO orderVO = rvBaseList.getData().get(position);
		if (view.getId() == R.id.tv_accept) {
			mAcceptDialog = OrderUtils.goAccept(mBaseAty, orderVO.getGoodsPic(), orderVO.getSource());
		} else {
			Map<String, String> map = new ArrayMap<>();
			map.put("orderDetailId", String.valueOf(orderVO.getId()));
			WebHelper.startMyWeb("http://shop.example/h5/orderDetail", map);
		}
	}

	private void init() {
		initRecycle();
		mPresenter.reFreshList(true);
	}

	private void initRecycle() {
		rvBaseList.setAdapter(new OrderAdapter());
		rvBaseList.setItemChildClickListener((adapter, view, position) -> orderClick(view, position));
		rvBaseList.setRefreshListener(isFresh -> mPresenter.reFreshList(isFresh));
	}

	@Override
	public void addOrderList(@Nullable List<OrderVO> orderList, boolean isFresh) {
		rvBaseList.setData(orderList, isFresh);
	}

	@Override
	protected int bindLayout() {
		return R.layout.order_fragment;
	}
}
