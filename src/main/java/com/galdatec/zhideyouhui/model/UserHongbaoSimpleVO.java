package com.galdatec.zhideyouhui.model;

/**
 * One subsidy of a recovered order: its name and amount.
 */
public class UserHongbaoSimpleVO {
    private String title;
    private String amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
