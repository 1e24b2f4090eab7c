/*
 * Response listing cooperation applications. Each has an id, title, time, description, applicant
 * name, a status code with display text, and a coo_type.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class CooperateRecodeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String apply_id;
        private String title;
        private String ctime;
        private String describe;
        /**
         * A primitive int defaults to 0 when not set, so a status of 0 cannot be told apart from a
         * missing one.
         */
        private int status;
        private String status_info;
        /**
         * The cooperation type: 1 single apply, 2 city design, 3 government.
         */
        private int coo_type;
        private String apply_name;

        public String getApply_id() {
            return apply_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDescribe() {
            return describe;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_info() {
            return status_info;
        }

        public int getCoo_type() {
            return coo_type;
        }

        public String getApply_name() {
            return apply_name;
        }
    }
}
