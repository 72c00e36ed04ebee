/*
 * Presenter that loads orders page by page for one page type and hands each page to the view with
 * its refresh flag. currentPage tracks the last page requested.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.OrderPageVO;
import com.galdatec.zhideyouhui.model.OrderVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单presenter
 */
public class OrderP extends BasePresenter<OrderContract.IView> implements OrderContract.IPresenter {

	private int currentPage = 1;

	private String pageType;

	OrderP(String pageType) {
		this.pageType = pageType;
	}

	@Override
	public void reFreshList(boolean isFresh) {
		if (isFresh) {
			currentPage = 1;
		} else {
			currentPage++;
		}
		HttpHelper.INSTANCE.getOrderList(currentPage, pageType, new BaseObserver<OrderPageVO>(mWeakView) {
			@Override
			public void onMyNext(@NonNull OrderPageVO orderPageVO) {
				super.onMyNext(orderPageVO);
				// A missing list becomes an empty one, so on success the view never receives null.
				List<OrderVO> list = orderPageVO.getOrderList() == null ? new ArrayList<>() : orderPageVO.getOrderList();
				OrderP.this.mWeakView.get().addOrderList(list, isFresh);

				// A load-more that returns nothing or fails puts the page back, so the next
				// load-more asks for it again: page 3 becomes 4, and an empty result returns it to
				// 3.
				if (ListUtils.isEmpty(list) && !isFresh) {
					// 没有更多数据，页码回退
					currentPage--;
				}
			}

			@Override
			protected void onMyError(Throwable throwable) {
				super.onMyError(throwable);
				OrderP.this.mWeakView.get().addOrderList(null, isFresh);
				if (!isFresh) {
					currentPage--;
				}
			}
		});
	}
}
