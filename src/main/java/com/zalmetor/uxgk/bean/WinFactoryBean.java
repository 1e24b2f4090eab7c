/*
 * Takes title and resid from the constructor. number starts as a zero string with many decimal
 * places until it is reassigned.
 */
package com.zalmetor.uxgk.bean;

public class WinFactoryBean {

    public String title;
    public String number = "0.000000000000000000";
    public int resid;

    public WinFactoryBean(String title, int resid) {
        this.title = title;
        this.resid = resid;
    }
}
