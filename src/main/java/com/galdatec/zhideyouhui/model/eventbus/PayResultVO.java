/*
 * Holds a payment outcome: strings for the successful orders, the failed orders and a goods id,
 * plus a boolean result flag. The flag is a primitive, so a new instance reads false until
 * setPayResult is called.
 */
package com.galdatec.zhideyouhui.model.eventbus;

public class PayResultVO {

    private String successOrders;

    private String failOrders;

    private String goodsId;

    private boolean payResult;

    public String getSuccessOrders() {
        return successOrders;
    }

    public void setSuccessOrders(String successOrders) {
        this.successOrders = successOrders;
    }

    public String getFailOrders() {
        return failOrders;
    }

    public void setFailOrders(String failOrders) {
        this.failOrders = failOrders;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }
}
