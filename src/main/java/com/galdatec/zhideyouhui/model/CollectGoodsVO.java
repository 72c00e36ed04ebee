/*
 * Describes one collected goods entry for display and adds two ways of relating entries. compareTo
 * orders entries by startTime, latest first, so sorting a list of them puts the newest start at
 * the front. equalsInBrowse checks whether two entries show the same content and ignores id,
 * goodsId, startTime and ifShowTimeInfo.
 */
package com.galdatec.zhideyouhui.model;

import java.util.Date;

public class CollectGoodsVO implements Comparable<CollectGoodsVO>{
    private Integer id;
    private Integer goodsId;
    private String title;
    private String pic;
    private String price;
    private String goodsTimeInfo;
    private Boolean canBuy;
    private String detailUrl;
    private Date startTime;
    private Boolean ifShowTimeInfo;

    public Boolean getIfShowTimeInfo() {
        return ifShowTimeInfo;
    }

    public void setIfShowTimeInfo(Boolean ifShowTimeInfo) {
        this.ifShowTimeInfo = ifShowTimeInfo;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsTimeInfo() {
        return goodsTimeInfo;
    }

    public void setGoodsTimeInfo(String goodsTimeInfo) {
        this.goodsTimeInfo = goodsTimeInfo;
    }

    public Boolean getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(Boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Reversed from Date's natural order: if this entry starts at 10:00 and o at 09:00, o is
     * before this, so -1 is returned and this entry sorts ahead. Equal times return 0. Both
     * startTime values must be non-null, since o.getStartTime() is dereferenced and Date.before
     * and after throw on a null argument.
     */
    @Override
    public int compareTo(CollectGoodsVO o) {
        if (o.getStartTime().before(startTime)){
            return -1;
        }else if (o.getStartTime().after(startTime)){
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * Null-safe field-by-field equality over price, title, pic, detailUrl, goodsTimeInfo and
     * canBuy. Two nulls count as equal, but a null against a value does not, and the first
     * mismatch returns false. temp itself must not be null, because its fields are read directly.
     */
    public boolean equalsInBrowse(CollectGoodsVO temp){
        if((price == null)?(temp.price != null):!price.equals(temp.price))return false;
        if((title == null)?(temp.title != null):!title.equals(temp.title))return false;
        if((pic == null)?(temp.pic != null):!pic.equals(temp.pic))return false;
        if((detailUrl == null)?(temp.detailUrl != null):!detailUrl.equals(temp.detailUrl))return false;
        if((goodsTimeInfo == null)?(temp.goodsTimeInfo != null):!goodsTimeInfo.equals(temp.goodsTimeInfo))return false;
        if((canBuy == null)?(temp.canBuy != null):!canBuy.equals(temp.canBuy))return false;
        return true;
    }


}
