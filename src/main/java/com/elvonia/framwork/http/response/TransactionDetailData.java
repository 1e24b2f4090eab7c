/*
 * Wraps a single detail object in the public field list; it holds strings plus an int status.
 */
package com.elvonia.framwork.http.response;

public class TransactionDetailData {
    public TransactionDetail list;

    public static class TransactionDetail {
        /**
         * Starts as "0" rather than null.
         */
        public String quantity = "0";
        public String memo;
        public String hint;
        public int status;
        public String hash;
        public String to;
        public String from;
        public String block;
        public String gas_used;
        public String format_time;
    }
}
