package com.zalmetor.uxgk.bean;

/**
 * The userUSDT answer: the figures ExchangeUxgmDialog shows. fee is a whole percentage.
 */
public class UserUSDTData {

    public String price;
    public String usd_price;
    public String current_ratio;
    public String total_price;
    public int fee;
    public String warning;
    public String alert_str;
}
