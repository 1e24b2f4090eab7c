package com.zalmetor.uxgk.bean;

/**
 * Match for a quick buy. entrust_id 0 means no entrust could fill the quantity.
 */
public class QuicklyTransactionBean {

    private int entrust_id;
    private String price;
    private String number;
    private String sum;

    public int getEntrust_id() {
        return entrust_id;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getSum() {
        return sum;
    }
}
