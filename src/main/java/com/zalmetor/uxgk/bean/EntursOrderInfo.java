/*
 * Holds a list of entrust rows; the outer class only wraps the ListBean list and returns it
 * through a getter, null if never filled.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class EntursOrderInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entrust. Every field is a String; ctime holds a timestamp in seconds, parsed by the caller.
     */
    public static class ListBean {

        /**
         * id and order_no are separate Strings; neither is derived from the other here.
         */
        private String id;
        private String order_no;
        private String asset_name;
        /**
         * transaction_type, type, status and pay_status are kept as raw Strings; their meanings
         * are not decoded in this class.
         */
        private String transaction_type;
        private String type;
        private String status;
        private String pay_status;
        private String price;
        /**
         * entrust_number, deal_number and lock_number are independent Strings; no relation among
         * them, such as deal plus lock staying within entrust, is checked here.
         */
        private String entrust_number;
        private String deal_number;
        private String lock_number;
        private String ctime;

        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getPrice() {
            return price;
        }

        public String getEntrust_number() {
            return entrust_number;
        }

        public String getDeal_number() {
            return deal_number;
        }

        public String getLock_number() {
            return lock_number;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
