/*
 * Presenter that loads the order-recovery history page by page. It keeps the last requested page
 * number in a field. Each result or failure is sent to the view with the caller's refresh flag.
 * The page number is stepped back when a load-more comes back empty or fails.
 */
package com.galdatec.zhideyouhui.appfeature.orderhistory;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.OrderBackHistoryVO;

import java.util.List;

public class OrderHistoryP extends BasePresenter<OrderHistoryContract.IView> implements OrderHistoryContract.IPresenter
{
	private int mPageIndex = 1;

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate()
	{
		// This runs once, when the owning lifecycle reaches ON_CREATE.
		HttpHelper.INSTANCE.sendTime("rengongchuli");
	}

	@Override
	public void getOrderList(final boolean isFresh)
	{
		// A refresh always asks for page 1, while load-more asks for the next page; after pages 1
		// and 2, load-more requests 3.
		mPageIndex = isFresh ? 1 : mPageIndex + 1;
		HttpHelper.INSTANCE.getOrderBackList(mPageIndex, new BaseObserver<List<OrderBackHistoryVO>>(mWeakView)
		{
			@Override
			protected void onMyNext(@NonNull final List<OrderBackHistoryVO> list)
			{
				super.onMyNext(list);
				// The view gets the list before any page rollback, even when the list is empty.
				mWeakView.get().addList(list, isFresh);
				// 加载更多没有数据时回退页码
				if (!isFresh && ListUtils.isEmpty(list))
				{
					mPageIndex--;
				}
			}

			@Override
			protected void onMyError(final Throwable e)
			{
				super.onMyError(e);
				mWeakView.get().addList(null, isFresh);
				// A failed load-more also steps back, so requesting page 3 and failing leaves 2,
				// and the next load-more asks for 3 again; a failed refresh stays at 1.
				if (!isFresh)
				{
					mPageIndex--;
				}
			}
		});
	}
}
