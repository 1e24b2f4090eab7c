/*
 * Models the home page reply as one section object that holds five lists: banner pictures,
 * navigation entries, chain mechanism entries, chain brand entries and categories. Callers reach
 * every item through getList() and then the section getter, so either step can yield null when the
 * reply lacks that part. Navigation and brand entries share the same four fields, while mechanism
 * entries carry only a name and an icon.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * list is one object holding the home page sections, not an array.
 */
public class HomeNewDataBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * Each section list stands on its own, so a missing or empty one leaves the others usable.
     */
    public static class ListBean {

        private List<BannerBean> banner;
        private List<NavigationBean> navigation;
        private List<ChainMechanismBean> chain_mechanism;
        private List<ChainBrandBean> chain_brand;
        private List<CategoryBean> category;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<ChainMechanismBean> getChain_mechanism() {
            return chain_mechanism;
        }

        public List<ChainBrandBean> getChain_brand() {
            return chain_brand;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * A banner carries only a picture string, with no link or title to act on.
         */
        public static class BannerBean {

            private String pic;

            public String getPic() {
                return pic;
            }
        }

        public static class NavigationBean {

            private String name;
            private String icon;
            private String sub_title;
            /**
             * An action key such as "quickStart", not an address.
             */
            private String url;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ChainMechanismBean {

            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class ChainBrandBean {

            private String name;
            private String icon;
            private String sub_title;
            /**
             * Same shape as NavigationBean.url, but nothing in this class says whether it is an
             * action key or an address.
             */
            private String url;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Both the id and the name are strings, so a numeric id must be parsed before any
         * arithmetic or numeric comparison.
         */
        public static class CategoryBean {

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
}
