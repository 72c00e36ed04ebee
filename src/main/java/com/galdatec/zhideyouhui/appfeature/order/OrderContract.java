/*
 * Links order list screens to their presenter: orders flow to the view, refresh requests flow
 * back.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.OrderVO;

import java.util.List;

public interface OrderContract {
	interface IView {
		void addOrderList(@Nullable List<OrderVO> orderList, boolean isFresh);
	}

	interface IPresenter {
		void reFreshList(boolean isFresh);
	}
}
