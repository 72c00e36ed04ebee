/*
 * Wraps one page of ad data as a single list of AdVO items.
 */
package com.galdatec.zhideyouhui.model;

import java.util.List;

public class AdPageVO {
    private List<AdVO> list;

    public List<AdVO> getList() {
        return list;
    }

    public void setList(List<AdVO> list) {
        this.list = list;
    }
}
