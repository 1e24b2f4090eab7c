/*
 * Page data in three parts: a list of icon entries, a list of shops and one news block. The news
 * block groups three lists of news items, each item an id, a title and a ctime, and also carries
 * one id string per group. Every class here is read-only through getters, so any list, or the news
 * object itself, is null unless filled from outside.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class UpChainDataBean {

    private List<IconsBean> icons;
    private List<ShopsBean> shops;
    /**
     * A single object rather than a list; when it is null, none of its three news lists can be
     * reached.
     */
    private NewsBean news;

    public List<IconsBean> getIcons() {
        return icons;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public NewsBean getNews() {
        return news;
    }

    /**
     * An entry made of a name, an icon, a sub title and a url, all strings.
     */
    public static class IconsBean {

        private String name;
        private String icon;
        private String sub_title;
        /**
         * An action key; a null url cannot be switched on.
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
     * One shop: enterprise id, full name, location, chain_time and logo, all kept as strings
     * without parsing.
     */
    public static class ShopsBean {

        private String enterprise_id;
        private String full_name;
        private String location;
        private String chain_time;
        private String logo;

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getLocation() {
            return location;
        }

        public String getChain_time() {
            return chain_time;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class NewsBean {

        /**
         * One id per news group, held beside the group lists; nothing in this class ties an id to
         * its list.
         */
        private String industry_news_id;
        private String current_affair_id;
        private String company_news_id;
        private List<IndustryNewsBean> industry_news;
        private List<CurrentAffairBean> current_affair;
        private List<CompanyNewsBean> company_news;

        public String getIndustry_news_id() {
            return industry_news_id;
        }

        public String getCurrent_affair_id() {
            return current_affair_id;
        }

        public String getCompany_news_id() {
            return company_news_id;
        }

        public List<IndustryNewsBean> getIndustry_news() {
            return industry_news;
        }

        public List<CurrentAffairBean> getCurrent_affair() {
            return current_affair;
        }

        public List<CompanyNewsBean> getCompany_news() {
            return company_news;
        }

        /**
         * IndustryNewsBean, CurrentAffairBean and CompanyNewsBean have the same three fields but
         * are separate types, so a list of one cannot be assigned to a field of another, and a
         * change to that shape has to be made in each of the three.
         */
        public static class IndustryNewsBean {

            private String id;
            private String title;
            private String ctime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCtime() {
                return ctime;
            }
        }

        public static class CurrentAffairBean {

            private String id;
            private String title;
            private String ctime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCtime() {
                return ctime;
            }
        }

        public static class CompanyNewsBean {

            private String id;
            private String title;
            private String ctime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}
