/*
 * Describes one rebate record: source, title, rebate amount, image, item count, a status string
 * and an update time, each with a plain getter and setter. The amount and update time are strings
 * rather than numeric or date types, so any arithmetic or date handling needs parsing first.
 */
package com.galdatec.zhideyouhui.model;

public class RebateVO {
    /**
     * Status values kept as strings; rebateStatus is a plain String, and setRebateStatus does not
     * restrict it to these four.
     */
    public static final String STATUS_SUC = "success";//成功返利
    public static final String STATUS_PAY = "paid";//已付款
    public static final String STATUS_DRAW = "draw";//已提现
    public static final String STATUS_INVALID = "invalid";//无效订单

    private Integer id;
    private String source;
    private String title;
    private String rebatePrice;
    private String pic;
    /**
     * Boxed Integer, so it may be null and must be checked before unboxing to int.
     */
    private Integer goodsNum;
    private String rebateStatus;
    private String updateTime;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(String rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getRebateStatus() {
        return rebateStatus;
    }

    public void setRebateStatus(String rebateStatus) {
        this.rebateStatus = rebateStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
