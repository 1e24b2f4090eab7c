/*
 * Pairs one ItemDTO of three strings with a list of ListDTO entries; both are public-field holders
 * with no methods.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class TransactionRecordListData {
    public ItemDTO item;
    public List<ListDTO> list;

    public static class ItemDTO {
        public String balance;
        public String icon;
        public String address;
    }

    public static class ListDTO {
        /**
         * Defaults to "0"; the other strings start null and the ints 0.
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
