/*
 * Wraps a list of employee rows, each an int id plus name and phone strings.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class MyEmployeesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * 0 for a row added on screen that is not saved yet.
         */
        private int id;
        private String name;
        private String phone;

        /**
         * Returns 0 for unsaved rows, so 0 cannot serve as a lookup key for stored employees.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
