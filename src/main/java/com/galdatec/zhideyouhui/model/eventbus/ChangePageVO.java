/*
 * Holds a cid and a position as nullable Integer fields with plain getters and setters, and has no
 * logic of its own.
 */
package com.galdatec.zhideyouhui.model.eventbus;

public class ChangePageVO {
    private Integer cid;

    private Integer position;

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
