/*
 * Wraps a list of invited-person rows, each a ListBean with read-only String fields.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class InvitePersonRecodeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One invited person. type is the text shown beside the row; empty hides it.
     */
    public static class ListBean {

        /**
         * ctime is kept as a String that this class never parses, as are title, phone and
         * real_name.
         */
        private String ctime;
        private String title;
        private String phone;
        private String real_name;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getTitle() {
            return title;
        }

        public String getPhone() {
            return phone;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getType() {
            return type;
        }
    }
}
