/*
 * Holds three strings: is_sign, a sign_tip message and sign_day. Because sign_day is text,
 * counting with it needs parsing, and is_sign has to be compared as a string such as "0".
 */
package com.elvonia.framwork.http.response;

public class IsSignBean {

    /**
     * is_sign : 0
     * sign_tip : 您已连续签到2266天
     * sign_day : 2266
     */

    private String is_sign;
    private String sign_tip;
    private String sign_day;

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getSign_tip() {
        return sign_tip;
    }

    public void setSign_tip(String sign_tip) {
        this.sign_tip = sign_tip;
    }

    public String getSign_day() {
        return sign_day;
    }

    public void setSign_day(String sign_day) {
        this.sign_day = sign_day;
    }
}
