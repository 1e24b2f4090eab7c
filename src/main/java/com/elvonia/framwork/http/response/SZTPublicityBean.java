/*
 * Wraps a list of transfer records, each with a user name, a quantity, and transfer_in and
 * transfer_out strings, all returned unparsed.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SZTPublicityBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String user_name;
        /**
         * Stored as a string, so adding quantities requires parsing first.
         */
        private String quantity;
        private String transfer_in;
        private String transfer_out;

        public String getUser_name() {
            return user_name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTransfer_in() {
            return transfer_in;
        }

        public String getTransfer_out() {
            return transfer_out;
        }
    }
}
