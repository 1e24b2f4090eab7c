/*
 * Response listing records from a sender to a receiver. Each has a chain address and time, plus a
 * status as an int code and as display text.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ConfessionRecodeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String fromname;
        private String toname;
        private String chain_address;
        private String chain_time;
        /**
         * A primitive int reads 0 when not set, so branch on status and use status_info for
         * display.
         */
        private int status;
        private String status_info;

        public String getFromname() {
            return fromname;
        }

        public String getToname() {
            return toname;
        }

        public String getChain_address() {
            return chain_address;
        }

        public String getChain_time() {
            return chain_time;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_info() {
            return status_info;
        }
    }
}
