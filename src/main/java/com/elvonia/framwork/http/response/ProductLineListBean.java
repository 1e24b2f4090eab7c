/*
 * Wraps a list of production lines, each with an id, a name and a serial_number, all strings.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ProductLineListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        /**
         * Kept apart from id, so the two are separate values.
         */
        private String serial_number;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSerial_number() {
            return serial_number;
        }
    }
}
