/*
 * Response listing categories as id and name pairs; with no setters, entries change only by
 * parsing, and the list is null until it is filled.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ChainNewsCateBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
