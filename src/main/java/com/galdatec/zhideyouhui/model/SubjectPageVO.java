package com.galdatec.zhideyouhui.model;

import java.util.List;

/**
 * Holds a page of topics; list stays null until it is set.
 */
public class SubjectPageVO {
    private List<SubjectVO> list;

    public List<SubjectVO> getList() {
        return list;
    }

    public void setList(List<SubjectVO> list) {
        this.list = list;
    }
}
