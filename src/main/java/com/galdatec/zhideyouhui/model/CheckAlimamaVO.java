/*
 * Wraps a list of AlimamaIdVO pairs, each carrying an alimamaId and an appKey.
 */
package com.galdatec.zhideyouhui.model;

import java.util.List;

public class CheckAlimamaVO {
    private List<AlimamaIdVO> list;

    public List<AlimamaIdVO> getList() {
        return list;
    }

    public void setList(List<AlimamaIdVO> list) {
        this.list = list;
    }
}
