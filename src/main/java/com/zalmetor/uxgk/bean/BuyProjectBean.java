package com.zalmetor.uxgk.bean;

public class BuyProjectBean {

    /**
     * Holds a single ListBean, not a collection.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * str is a notice to show before leaving; empty when there is none.
     */
    public static class ListBean {

        private String str;

        public String getStr() {
            return str;
        }
    }
}
