/*
 * Carries optional extras for a pass code: a type and a picture string plus two display flags.
 * PassCodeVO is Serializable and holds this class in a field, so this class must stay Serializable
 * too.
 */
package com.galdatec.zhideyouhui.model;

import java.io.Serializable;

/**
 * The flags are Boolean, so a missing value stays null; compare them with Boolean.TRUE.equals.
 */
public class PassCodeExtVO implements Serializable {
    /**
     * A free string; no constants for it are defined here.
     */
    private String type;
    private String pic;
    private Boolean silent;
    private Boolean showClose;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Boolean getSilent() {
        return silent;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }

    public Boolean getShowClose() {
        return showClose;
    }

    public void setShowClose(Boolean showClose) {
        this.showClose = showClose;
    }
}
