/*
 * Holds one order row: an id and an order code, the goods name and picture, a quantity, two money
 * fields, a status and a source. Each field is set independently through its setter, with no
 * checks between them.
 */
package com.galdatec.zhideyouhui.model;

/**
 * Prices are kept as the strings received; number and id are boxed and can be null.
 */
public class OrderVO {
    /**
     * id and orderCode are separate fields, and nothing here ties one to the other.
     */
    private Integer id;
    private String orderCode;
    private String goodsName;
    private String goodsPic;
    private Integer number;
    /**
     * amount and rebatePrice must be parsed before any arithmetic, and either may be null.
     */
    private String amount;
    private String rebatePrice;
    /**
     * orderStatus and source are free strings, and this class defines no allowed values for them.
     */
    private String orderStatus;
    private String source;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(String rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
