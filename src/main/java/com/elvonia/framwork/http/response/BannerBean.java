/*
 * Response listing banners; each entry holds only a logo string, and the list stays null unless it
 * is parsed.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
