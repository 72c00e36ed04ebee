package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (not served here): the visitor's id and data (a JSON
 * array string) shown to the service staff.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
