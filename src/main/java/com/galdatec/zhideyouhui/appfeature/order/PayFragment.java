/*
 * Order tab for paid orders: its presenter requests the "paid" page type. The first lazy load sets
 * up the adapter and the click and refresh listeners, then asks for page 1. Each page that comes
 * back goes to addOrderList. An accept tap opens the accept dialog, and other child clicks open
 * the order detail web page with the order id.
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

public class PayFragment extends BaseMVPFragment<OrderContract.IView, OrderP> implements OrderContract.IView {

	@BindView(R.id.rv_base_list) BaseRecycle<OrderVO> rvBaseList;

	/**
	 * Dialog from the last accept tap, dismissed on every resume; the reference stays afterwards,
	 * so later resumes dismiss the same instance again.
	 */
	private BaseDialog mAcceptDialog;

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		initRecycle();
		mPresenter.reFreshList(true);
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
		return new OrderP("paid");
	}

	private void orderClick(View view, int position) {
		OrderVO orderVO = rvBaseList.getData().get(position);
		if (view.getId() == R.id.tv_accept) {
			mAcceptDialog = OrderUtils.goAccept(mBaseAty, orderVO.getGoodsPic(), orderVO.getSource());
		} else {
			Map<String, String> map = new ArrayMap<>();
			map.put("orderDetailId", String.valueOf(orderVO.getId()));
			WebHelper.startMyWeb("http://shop.example/h5/orderDetail", map);
		}
	}

	private void initRecycle() {
		rvBaseList.setAdapter(new OrderAdapter());
		rvBaseList.setItemChildClickListener((adapter, view, position) -> orderClick(view, position));
		// isFresh passes straight through: true reloads from page 1, false requests the next page.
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
