package com.zalmetor.uxgk.bean;

public class CheckUserRuleBean {

    /**
     * Holds a single ListBean, not a collection.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * is_node 1 allows publishing entrusts. code 2 comes with msg, asking to bind a payment type.
     */
    public static class ListBean {

        private int code;
        private int is_node;
        private String msg;

        public int getCode() {
            return code;
        }

        public int getIs_node() {
            return is_node;
        }

        public String getMsg() {
            return msg;
        }
    }
}
