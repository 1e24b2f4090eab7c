/*
 * Wraps one page of activation records as a list of ListBean rows, each exposing its fields
 * through getters only, with no setters.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ActivationRecordBean {

    /**
     * Returned as held; it stays null if nothing filled it, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One invited user with the LP counts, all kept as Strings. op_status "0" shows the confirm
     * time highlighted.
     */
    public static class ListBean {

        /**
         * ctime and confirm_time are handed out as plain Strings, with no parsing or formatting
         * here.
         */
        private String ctime;
        private String phone;
        private String real_name;
        private String lpa_num;
        private String lpb_num;
        private String lpc_num;
        private String op_status;
        private String confirm_time;

        public String getCtime() {
            return ctime;
        }

        public String getPhone() {
            return phone;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getLpa_num() {
            return lpa_num;
        }

        public String getLpb_num() {
            return lpb_num;
        }

        public String getLpc_num() {
            return lpc_num;
        }

        public String getOp_status() {
            return op_status;
        }

        public String getConfirm_time() {
            return confirm_time;
        }
    }
}
