/*
 * Carries the data for one mini program share as five independent strings, with no checks between
 * them.
 */
package com.galdatec.zhideyouhui.model;

/**
 * Mini program share: url is the fallback web page, path the mini program page.
 */
public class MiniShareVO {
    /**
     * Every field starts as null and changes only through its setter, so readers must handle any
     * of them being missing.
     */
    private String url;
    private String pic;
    private String title;
    private String desc;
    private String path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
