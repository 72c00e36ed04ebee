/*
 * Carries one featured page: a banner list of AdVO, an untyped ext map, and a goods list that Gson
 * reads from the JSON key named in the annotation.
 */
package com.galdatec.zhideyouhui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FeaturedPageVO implements Serializable {

    private List<AdVO> bannerList;
    /**
     * Raw Map, so its keys and values come back untyped and callers must cast them.
     */
    private Map ext;
    @SerializedName("list")
    private List<GoodsVO> goodsList;

    public Map getExt() {
        return ext;
    }

    public void setExt(Map ext) {
        this.ext = ext;
    }

    public List<GoodsVO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsVO> goodsList) {
        this.goodsList = goodsList;
    }

    public List<AdVO> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<AdVO> bannerList) {
        this.bannerList = bannerList;
    }
}
