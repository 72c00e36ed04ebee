package com.galdatec.zhideyouhui.model;

import java.util.List;

/**
 * Holds a page of orders; orderList stays null until it is set.
 */
public class OrderPageVO {
    private List<OrderVO> orderList;

    public List<OrderVO> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderVO> orderList) {
        this.orderList = orderList;
    }
}
