/*
 * Holds remain_num and tip as strings behind plain getters and setters, with no conversion or
 * checks.
 */
package com.zalmetor.uxgk.bean;

public class ActivationInfoBean {

    private String remain_num;
    private String tip;

    public String getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(String remain_num) {
        this.remain_num = remain_num;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
