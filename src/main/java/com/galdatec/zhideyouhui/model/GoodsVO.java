/*
 * Describes one goods item as read from JSON, holding title, image, price strings, links, source
 * data, shop and brand, and is Serializable. All prices are kept as strings, not numbers, so any
 * arithmetic needs parsing first. isSameId compares two items only by goodsId and ignores every
 * other field.
 */
package com.galdatec.zhideyouhui.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsVO implements Serializable {
    /**
     * Source type tags kept as string constants; setSourceType accepts any string and does not
     * check it against them.
     */
    public static final String TYPE_TMALL = "tmall";
    public static final String TYPE_TB = "taobao";
    public static final String TYPE_JD = "jd";
    /**
     * Boxed and may be null; isSameId then returns false even against an item with the same null
     * id.
     */
    private Integer goodsId;
    private String title;
    private String desc;
    private String pic;
    private String originalPrice;
    private String displayPrice;
    private String couponPrice;
    private String minusCouponPrice;
    /**
     * Gson fills saleNum from the JSON key given here instead of from the field name. The field is
     * a boxed Integer, so it stays null when that key is absent.
     */
    @SerializedName("tbSales_30")
    private Integer saleNum;
    private String goodsUrl;
    private String tbkUrl;
    private String couponUrl;
    private String sourceType;
    private String sourceGoodsId;
    private String shopNick;
    private String brandName;
    private String finalPrice;
    private String rebatePrice;

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(String rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceGoodsId() {
        return sourceGoodsId;
    }

    public void setSourceGoodsId(String sourceGoodsId) {
        this.sourceGoodsId = sourceGoodsId;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public String getShopNick() {
        return shopNick;
    }

    public void setShopNick(String shopNick) {
        this.shopNick = shopNick;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getMinusCouponPrice() {
        return minusCouponPrice;
    }

    public void setMinusCouponPrice(String minusCouponPrice) {
        this.minusCouponPrice = minusCouponPrice;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getTbkUrl() {
        return tbkUrl;
    }

    public void setTbkUrl(String tbkUrl) {
        this.tbkUrl = tbkUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    /**
     * 判断两个商品Id是不是一致
     * @param target 需要判断的商品
     * @return 是否是同一个Id
     */
    public boolean isSameId(@Nullable GoodsVO target){
        // Returns false when target is null or this goodsId is null, so two items without ids
        // never match. Integer.equals compares values, unlike ==, which would compare boxed
        // references and can fail for equal ids outside the small cached range.
        return target != null && goodsId != null && goodsId.equals(target.getGoodsId());
    }
}
