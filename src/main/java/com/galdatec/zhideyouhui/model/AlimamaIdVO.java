/*
 * Pairs two string identifiers, alimamaId and appKey, in a bean with plain getters and setters;
 * CheckAlimamaVO holds a list of these.
 */
package com.galdatec.zhideyouhui.model;

public class AlimamaIdVO {
    private String alimamaId;
    private String appKey;

    public String getAlimamaId() {
        return alimamaId;
    }

    public void setAlimamaId(String alimamaId) {
        this.alimamaId = alimamaId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
