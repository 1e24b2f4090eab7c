package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (a service that can't be rebuilt): the user shown to
 * the service desk; data is a JSON list of key/value items.
 */
public class YSFUserInfo {

    public String userId;
    public String data;
}
