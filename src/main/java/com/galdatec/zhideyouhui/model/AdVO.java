package com.galdatec.zhideyouhui.model;

import java.io.Serializable;

/**
 * One ad: content is the picture URL; uriProtocol and uri are handed to AppRouter.jump.
 */
public class AdVO implements Serializable {
    private String content;
    private String uriProtocol;
    private String uri;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUriProtocol() {
        return uriProtocol;
    }

    public void setUriProtocol(String uriProtocol) {
        this.uriProtocol = uriProtocol;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
