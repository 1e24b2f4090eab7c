/*
 * Wraps a list of recent transfers, each holding only its price as an unparsed string.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class LatelyTransferBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String price;

        public String getPrice() {
            return price;
        }
    }
}
