package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK (not served here): the share board's look (its title).
 */
public class ShareBoardConfig {
    private String titleText;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }
}
