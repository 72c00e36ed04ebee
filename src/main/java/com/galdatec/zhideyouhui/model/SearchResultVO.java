/*
 * Holds the result of one search as three separate GoodsVO lists (coupon goods, top sellers and
 * the search matches themselves) plus a searchNum count.
 */
package com.galdatec.zhideyouhui.model;

import java.util.List;

public class SearchResultVO {
    private List<GoodsVO> couponGoodsList;
    private List<GoodsVO> topSaleList;
    private List<GoodsVO> searchGoodsList;
    /**
     * Boxed count kept apart from the lists, so it need not equal searchGoodsList.size() and may
     * be null.
     */
    private Integer searchNum;

    public List<GoodsVO> getCouponGoodsList() {
        return couponGoodsList;
    }

    public void setCouponGoodsList(List<GoodsVO> couponGoodsList) {
        this.couponGoodsList = couponGoodsList;
    }

    public List<GoodsVO> getTopSaleList() {
        return topSaleList;
    }

    public void setTopSaleList(List<GoodsVO> topSaleList) {
        this.topSaleList = topSaleList;
    }

    public List<GoodsVO> getSearchGoodsList() {
        return searchGoodsList;
    }

    public void setSearchGoodsList(List<GoodsVO> searchGoodsList) {
        this.searchGoodsList = searchGoodsList;
    }

    public Integer getSearchNum() {
        return searchNum;
    }

    public void setSearchNum(Integer searchNum) {
        this.searchNum = searchNum;
    }
}
