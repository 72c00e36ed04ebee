/*
 * Shows the order-retrieval history as one list whose rows come from the presenter. onCreate
 * installs the adapter, then the refresh listener, then asks for the first load. The list's
 * refresh listener passes its isFresh flag unchanged to the presenter's getOrderList. The
 * presenter reads the current rows through getList and hands each result back through addList,
 * which passes the same flag on to setData.
 */
package com.galdatec.zhideyouhui.appfeature.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.OrderBackHistoryVO;
import com.galdatec.zhideyouhui.qiyu.Qiyu;

import java.util.List;

/**
 * 订单找回记录
 */
public class OrderHistoryAty extends BaseMVPAty<OrderHistoryContract.IView, OrderHistoryP> implements OrderHistoryContract.IView
{
	@BindView(R.id.rv_base_list)
	BaseRecycle<OrderBackHistoryVO> rvBaseList;

	/**
	 * Started from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
	 * required for startActivity to succeed.
	 */
	public static void start()
	{
		Intent intent = new Intent(AppCommon.CONTEXT, OrderHistoryAty.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppCommon.CONTEXT.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_history_aty);
		ButterKnife.bind(this);
		rvBaseList.setAdapter(new OrderHistoryAdapter());
		rvBaseList.setRefreshListener(isFresh -> mPresenter.getOrderList(isFresh));
		// The first load runs with isFresh true, and only after the adapter is set so that addList
		// has a list to fill.
		mPresenter.getOrderList(true);
	}

	@Override
	protected OrderHistoryP createPresenter()
	{
		return new OrderHistoryP();
	}

	@Override
	public List<OrderBackHistoryVO> getList()
	{
		return rvBaseList.getData();
	}

	@Override
	public void addList(@Nullable List<OrderBackHistoryVO> list, boolean isFresh)
	{
		rvBaseList.setData(list, isFresh);
	}

	@OnClick(R.id.iv_back)
	public void onIvBackClicked()
	{
		finish();
	}

	@OnClick(R.id.layout_kefu)
	public void onKefuClicked()
	{
		Qiyu.open();
	}
}
