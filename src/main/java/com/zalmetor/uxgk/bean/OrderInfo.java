/*
 * Holds a list of trade-order rows as ListBean entries, all read through getters, with no setters.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class OrderInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One trade order. ctime is a timestamp in seconds; number and price are decimal Strings.
     * btn_flag "1" highlights the status.
     */
    public static class ListBean {

        private String id;
        private String trade_no;
        private String asset_name;
        private String transaction_type;
        private String type;
        private String status;
        /**
         * btn_flag is a String, so test it with "1".equals(btn_flag) rather than ==.
         */
        private String btn_flag;
        private String number;
        private String price;
        /**
         * Unlike the other fields, ctime is a long; because it counts seconds, multiply it by 1000
         * before passing it to a millisecond API such as java.util.Date.
         */
        private long ctime;

        public String getId() {
            return id;
        }

        public String getTrade_no() {
            return trade_no;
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

        public String getBtn_flag() {
            return btn_flag;
        }

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
