package com.galdatec.zhideyouhui.model;

import java.util.List;

/**
 * Holds a page of a topic's goods; list stays null until it is set.
 */
public class SubjectDetailPageVO {
    private List<GoodsVO> list;

    public List<GoodsVO> getList() {
        return list;
    }

    public void setList(List<GoodsVO> list) {
        this.list = list;
    }
}
