/*
 * Holds one detail record as sixteen private String fields, each with a plain getter and setter.
 * Values are stored and returned exactly as given, with no parsing, defaults or checks, so every
 * field stays null until it is set.
 */
package com.zalmetor.uxgk.bean;

public class EntrustDetailBean {

    private String detail_str;
    private String asset_name;
    /**
     * Status values are plain text, and this class gives no meaning to any of them.
     */
    private String status;
    /**
     * Price, inventory, sum and the two number fields are also text. Callers must parse them and
     * handle null or non-numeric values themselves.
     */
    private String price;
    private String inventory;
    private String pay_status;
    private String transaction_type;
    private String pay_type;
    /**
     * ctime and over_time are strings with no assumed time format, so any formatting or comparison
     * happens elsewhere.
     */
    private String ctime;
    /**
     * cancel_btn is a string rather than a boolean, and whether a cancel action is offered is
     * decided by whoever reads it.
     */
    private String cancel_btn;
    private String type;
    private String entrust_number;
    private String lock_number;
    private String sum;
    private String over_time;
    private String order_no;

    public String getLock_number() {
        return lock_number;
    }

    public void setLock_number(String lock_number) {
        this.lock_number = lock_number;
    }

    public String getDetail_str() {
        return detail_str;
    }

    public void setDetail_str(String detail_str) {
        this.detail_str = detail_str;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(String cancel_btn) {
        this.cancel_btn = cancel_btn;
    }

    public String getEntrust_number() {
        return entrust_number;
    }

    public void setEntrust_number(String entrust_number) {
        this.entrust_number = entrust_number;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
