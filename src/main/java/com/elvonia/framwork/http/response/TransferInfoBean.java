/*
 * Three price strings for a transfer (yesterday's, the minimum and the maximum), read-only through
 * getters and never parsed here.
 */
package com.elvonia.framwork.http.response;

public class TransferInfoBean {

    private String yesterday_price;
    private String min_price;
    private String max_price;

    public String getYesterday_price() {
        return yesterday_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }
}
