/*
 * Holds a public list of items, each with string fields and three int fields.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class TransactionListData {
    public List<TransactionItem> list;

    public static class TransactionItem {

        /**
         * Defaults to "0" rather than null.
         */
        public String quantity = "0";
        public String transaction_id;
        public int status;
        public String address;
        public int transaction_type;
        public int ctime;
        public String format_time;
    }
}
