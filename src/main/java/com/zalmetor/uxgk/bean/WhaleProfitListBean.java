/*
 * Wraps a list of profit rows with title, num and ctime, all Strings read through getters.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class WhaleProfitListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One profit row; num may already carry a "+".
     */
    public static class ListBean {

        private String title;
        /**
         * Because num may carry its own sign, add a "+" only when it is missing.
         */
        private String num;
        private String ctime;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
