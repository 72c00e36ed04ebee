package com.galdatec.common.eventbus.eventmodel;

/**
 * Event of a link to open (push click, deep link): mothed and content are what AppRouter.jump
 * takes, type tells where it came from ("notify", "share").
 */
public class UrlClickVO {
    private String mothed;
    private String content;
    private String type;

    public UrlClickVO(String mothed, String content) {
        this.mothed = mothed;
        this.content = content;
    }

    public String getMothed() {
        return mothed;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
