/*
 * A reply holding a list of share records, each with a name and a ctime string; the class has only
 * getters, so its fields are filled from outside and may be null.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ShareRecodesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String ctime;

        public String getName() {
            return name;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
