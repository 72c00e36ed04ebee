package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (not served here): told the new count of unread
 * service messages.
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
