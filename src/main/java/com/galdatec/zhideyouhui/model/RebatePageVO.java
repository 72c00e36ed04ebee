/*
 * Groups a list of rebate records with two overall amounts for the same page. Each is set
 * independently through its setter.
 */
package com.galdatec.zhideyouhui.model;

import java.util.List;

/**
 * Amounts are kept as the strings received; rebateList stays null until it is set.
 */
public class RebatePageVO {
    private String totalAmount;
    /**
     * A separate figure, not derived from totalAmount or the list. Nothing here keeps the three
     * consistent.
     */
    private String waitAmount;
    private List<RebateVO> rebateList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(String waitAmount) {
        this.waitAmount = waitAmount;
    }

    public List<RebateVO> getRebateList() {
        return rebateList;
    }

    public void setRebateList(List<RebateVO> rebateList) {
        this.rebateList = rebateList;
    }
}
