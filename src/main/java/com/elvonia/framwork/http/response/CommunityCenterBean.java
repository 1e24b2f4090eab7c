/*
 * Response for a community home screen: one banner with a background image and text, a list of
 * tabs, a tip string and a list of notices. banner is a single object, not a list, so it is null
 * rather than empty when absent.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class CommunityCenterBean {

    private BannerDTO banner;
    private List<TabDTO> tab;
    private String tip;
    private List<NoticesDTO> notices;

    public BannerDTO getBanner() {
        return banner;
    }

    public List<TabDTO> getTab() {
        return tab;
    }

    public String getTip() {
        return tip;
    }

    public List<NoticesDTO> getNotices() {
        return notices;
    }

    public static class BannerDTO {

        private String back_img;
        private String describe;

        public String getBack_img() {
            return back_img;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * Tab entry with a label, an icon and the url key; it has no setters, so only parsing fills
     * it.
     */
    public static class TabDTO {

        private String name;
        private String icon;
        /**
         * An action key such as a screen name, not an address.
         */
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Only NoticesDTO has setters, so notice entries can be created or edited in code after
     * parsing.
     */
    public static class NoticesDTO {

        private String title;
        private String ctime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
