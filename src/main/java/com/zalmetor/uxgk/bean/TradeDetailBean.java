/*
 * Flat, read-only detail of one trade: Strings for the displayed texts and amounts, ints for most
 * flags and ids, each exposed by a getter with no setters.
 */
package com.zalmetor.uxgk.bean;

/**
 * Detail of one OTC trade. ctime is a timestamp in seconds held as a String. cancel_btn 0 hides
 * the cancel button; confirm_type is 0 none, 1 confirm payment, 2 confirm receipt; complain_btn
 * is "0" none, "1" not appealed, "2" complaining, "3" appealed.
 */
public class TradeDetailBean {

    private String trade_no;
    private String status;
    private String hint;
    private String over_time;
    /**
     * As a String in seconds, ctime must be parsed to a long and multiplied by 1000 before use as
     * milliseconds.
     */
    private String ctime;
    private String asset_name;
    private String price;
    private String number;
    private String sum;
    private String deal_count;
    private String nick_name;
    private String real_name;
    private String phone;
    private String pay_name;
    private String alipay;
    private String service;
    /**
     * complain_btn is the one flag kept as a String, so compare it with equals, e.g.
     * "2".equals(complain_btn), while cancel_btn and confirm_type are compared as ints.
     */
    private String complain_btn;
    private int type;
    /**
     * An int flag that is never filled keeps Java's default 0, which reads as hidden for
     * cancel_btn and none for confirm_type.
     */
    private int cancel_btn;
    private int confirm_type;
    private int icon_type;
    /**
     * detail_id and entrust_id are ints, unlike the String id of EntursOrderInfo rows.
     */
    private int detail_id;
    private int entrust_id;

    public String getTrade_no() {
        return trade_no;
    }

    public String getStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public String getOver_time() {
        return over_time;
    }

    public String getCtime() {
        return ctime;
    }

    public String getAsset_name() {
        return asset_name;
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

    public String getDeal_count() {
        return deal_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getService() {
        return service;
    }

    public String getComplain_btn() {
        return complain_btn;
    }

    public int getType() {
        return type;
    }

    public int getCancel_btn() {
        return cancel_btn;
    }

    public int getConfirm_type() {
        return confirm_type;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public int getEntrust_id() {
        return entrust_id;
    }
}
