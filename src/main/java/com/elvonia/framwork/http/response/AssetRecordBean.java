package com.elvonia.framwork.http.response;

import java.util.List;

public class AssetRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String asset_name;
        /**
         * num carries no sign; callers add "+" or "-" from num_type.
         */
        private String num;
        /**
         * 1 is an income, 2 an expense.
         */
        private int num_type;
        private String before_num;
        /**
         * ctime is a Unix time in seconds.
         */
        private String ctime;

        public String getName() {
            return name;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public String getNum() {
            return num;
        }

        public int getNum_type() {
            return num_type;
        }

        public String getBefore_num() {
            return before_num;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
