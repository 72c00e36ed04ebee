/*
 * Holds one pass code: the code itself, its content, a jump target split into uriProtocol and uri,
 * and an optional extras object.
 */
package com.galdatec.zhideyouhui.model;

import java.io.Serializable;

/**
 * Serializable, so it can be handed to the pass-code dialogs in their arguments.
 */
public class PassCodeVO implements Serializable {
    private String code;
    private String content;
    private String uriProtocol;
    private String uri;
    /**
     * May be null, and its own flags may also be null, so reading a flag takes two null checks.
     */
    private PassCodeExtVO ext;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public PassCodeExtVO getExt() {
        return ext;
    }

    public void setExt(PassCodeExtVO ext) {
        this.ext = ext;
    }
}
