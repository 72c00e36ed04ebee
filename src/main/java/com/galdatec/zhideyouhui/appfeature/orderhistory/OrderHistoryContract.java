/*
 * The contract between the order-history screen and its presenter: the presenter loads pages, and
 * the view receives each page with a refresh flag.
 */
package com.galdatec.zhideyouhui.appfeature.orderhistory;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.OrderBackHistoryVO;

import java.util.List;

public interface OrderHistoryContract
{
    interface IView
    {
        List<OrderBackHistoryVO> getList();

        void addList(@Nullable List<OrderBackHistoryVO> list, boolean isFresh);
    }

    interface IPresenter
    {
        void getOrderList(boolean isFresh);
    }
}
