package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served here): a WeChat mini program to share (its page
 * path and program id besides the fallback link).
 */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return super.toString() + "{path=" + path + ", userName=" + userName + "}";
    }
}
