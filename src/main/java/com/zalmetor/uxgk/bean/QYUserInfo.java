package com.zalmetor.uxgk.bean;

/**
 * One entry of the user data handed to the Qiyu customer-service SDK. It is serialized with Gson,
 * so the field names are the SDK's JSON keys: key (e.g. "real_name", "mobile_phone", "avatar")
 * and value.
 */
public class QYUserInfo {

    private String key;
    private String value;

    public QYUserInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
