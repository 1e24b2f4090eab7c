/*
 * Reads two settings from SharePreferenceUtil's store by their Constants keys; both come back as
 * Strings, so callers parse the retained digit count themselves.
 */
package com.zalmetor.uxgk.utils;

import com.zalmetor.uxgk.constant.Constants;

/**
 * SharePreferenceUtil 中常用项的读取，未保存时为空串。
 */
public class SharePreferenceInfo {

    /** 实名认证状态 approve_status */
    public static String APPROVE_STATUS() {
        return SharePreferenceUtil.getPrefString(Constants.APPROVE_STATUS, "");
    }

    /** 金额保留的小数位数 */
    public static String RetainNumber() {
        return SharePreferenceUtil.getPrefString(Constants.RETAINNUMBER, "");
    }
}
