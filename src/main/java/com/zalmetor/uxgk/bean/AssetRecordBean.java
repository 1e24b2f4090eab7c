package com.zalmetor.uxgk.bean;

import java.util.List;

public class AssetRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One balance change. num may already carry its sign; otherwise num_type 1 means income and 2
     * expense. ctime is a timestamp in seconds.
     */
    public static class ListBean {

        private String name;
        private String asset_name;
        private String num;
        private String before_num;
        private int num_type;
        private long ctime;

        public String getName() {
            return name;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public String getNum() {
            return num;
        }

        public String getBefore_num() {
            return before_num;
        }

        public int getNum_type() {
            return num_type;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
