/*
 * Describes one attempt to recover an order: the outcome in status, the order code, the goods
 * title, picture and count, backTime, a failure reason and the attached subsidies. Each value is
 * set independently through its setter.
 */
package com.galdatec.zhideyouhui.model;

import java.util.List;

public class OrderBackHistoryVO {
    /**
     * status is compared against these two strings. Any other value, including null, matches
     * neither.
     */
    public static final String STATUS_SUC = "success";//找回成功
    public static final String STATUS_FAIL = "fail";//找回失败

    private String status;
    private String orderCode;
    private String goodsTitle;
    private String goodsPic;
    /**
     * Boxed, so a missing count is null rather than 0. Unboxing it without a check throws a
     * NullPointerException.
     */
    private Integer goodsNum;
    /**
     * Kept as the string received, not parsed into a date.
     */
    private String backTime;
    private String failReason;
    /**
     * Null until set, so code that iterates over it must check for null first.
     */
    private List<UserHongbaoSimpleVO> hongbaoList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public List<UserHongbaoSimpleVO> getHongbaoList() {
        return hongbaoList;
    }

    public void setHongbaoList(List<UserHongbaoSimpleVO> hongbaoList) {
        this.hongbaoList = hongbaoList;
    }
}
