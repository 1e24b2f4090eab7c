/*
 * Carries a single detail_id string through a plain getter and setter.
 */
package com.zalmetor.uxgk.bean;

public class EntrustTransactioBean {

    private String detail_id;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }
}
