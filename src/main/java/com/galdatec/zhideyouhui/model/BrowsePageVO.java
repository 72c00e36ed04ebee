/*
 * Wraps one page of browse data as a single list of GoodsVO items.
 */
package com.galdatec.zhideyouhui.model;

import java.util.List;

public class BrowsePageVO {
    private List<GoodsVO> browseList;

    public List<GoodsVO> getBrowseList() {
        return browseList;
    }

    public void setBrowseList(List<GoodsVO> browseList) {
        this.browseList = browseList;
    }
}
