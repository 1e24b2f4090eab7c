/*
 * Wraps a list of news rows, each an id, a title and a chain time, all strings returned exactly as
 * stored.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class MoreNewsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String chain_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getChain_time() {
            return chain_time;
        }
    }
}
