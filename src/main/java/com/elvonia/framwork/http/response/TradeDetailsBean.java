/*
 * A list of trade rows, each an order with its type, title, transfer count, prices, total, average
 * price, turnover and ctime. Every amount is kept as a string, so any arithmetic needs parsing
 * first. The outer bean is not Serializable; only the ListBean rows are.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class TradeDetailsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable because a row is passed whole in the "bean" extra.
     */
    public static class ListBean implements Serializable {

        /**
         * Every field of the row is a String or an int, so the row serializes with no extra work;
         * a new field of a non-serializable type would make writing the row fail with
         * NotSerializableException.
         */
        private String order_id;
        /**
         * 0 swap in, otherwise swap out.
         */
        private int type;
        private String title;
        private String transfer_num;
        private String price;
        private String total;
        private String average_price;
        private String turnover;
        private String ctime;

        public String getOrder_id() {
            return order_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTransfer_num() {
            return transfer_num;
        }

        public String getPrice() {
            return price;
        }

        public String getTotal() {
            return total;
        }

        public String getAverage_price() {
            return average_price;
        }

        public String getTurnover() {
            return turnover;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
