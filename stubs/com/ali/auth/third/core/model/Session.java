package com.ali.auth.third.core.model;

/**
 * Stand-in for the Taobao login SDK (not served here): the signed-in Taobao user that AlibcLogin
 * keeps after a stand-in login.
 */
public class Session {
    public String nick;
    public String openId;
    public String avatarUrl;
    public String userid;

    public Session() {
    }

    public Session(String nick, String openId, String avatarUrl, String userid) {
        this.nick = nick;
        this.openId = openId;
        this.avatarUrl = avatarUrl;
        this.userid = userid;
    }
}
