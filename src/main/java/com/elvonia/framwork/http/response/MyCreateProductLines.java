/*
 * Wraps a list of production lines the user created, each with a name, a code, a time and a
 * pr_list string.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class MyCreateProductLines {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        /**
         * A single string rather than a list, so any inner structure must be split or parsed by
         * the caller.
         */
        private String pr_list;
        private String code;
        private String time;

        public String getName() {
            return name;
        }

        public String getPr_list() {
            return pr_list;
        }

        public String getCode() {
            return code;
        }

        public String getTime() {
            return time;
        }
    }
}
