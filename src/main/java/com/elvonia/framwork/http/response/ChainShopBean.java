/*
 * Response listing shop goods. Each has a title, source, picture, and Android package name and
 * route strings.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ChainShopBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String source;
        private String goods_pic;
        /**
         * package_name_android and app_route_android are read independently, and either one is
         * null when it is absent.
         */
        private String package_name_android;
        private String app_route_android;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getPackage_name_android() {
            return package_name_android;
        }

        public String getApp_route_android() {
            return app_route_android;
        }
    }
}
