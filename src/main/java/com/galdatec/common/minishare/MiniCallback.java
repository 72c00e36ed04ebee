/*
 * Notified by MiniHelper.handlerIntent when WeChat sends a show-message request.
 */
package com.galdatec.common.minishare;

public interface MiniCallback {
    /**
     * 是否来源于小程序
     */
    void isFromMini();
}
