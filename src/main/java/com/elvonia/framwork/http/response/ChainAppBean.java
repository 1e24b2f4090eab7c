/*
 * Serializable container for four independent lists: video entries, hot entries, general entries
 * and banners. HotListBean and ListBean share most of their fields (logos, title, download id,
 * per-platform paths, a star level and an asset name) but differ in a few extras. Code that reads
 * a field from either type must therefore know which one it holds. BannerBean pairs a picture with
 * an int type, a route string and a link string. The outer getters and setters only store and
 * return list references, and a list that was never set reads null.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class ChainAppBean  implements Serializable {

    /**
     * No list field is initialised, so each reads null until set, and setting one leaves the other
     * three untouched.
     */
    private List<VideoBean> video_list;
    private List<HotListBean> hot_list;
    private List<ListBean> list;
    private List<BannerBean> banner;

    /**
     * Getters hand back the stored list itself, so edits made through the returned reference
     * change this bean's contents.
     */
    public List<VideoBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoBean> video_list) {
        this.video_list = video_list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<HotListBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<HotListBean> hot_list) {
        this.hot_list = hot_list;
    }

    /**
     * HotListBean has the shared app fields plus ap_tab and a plain describe field next to
     * ap_describe; unlike ListBean, it has no video fields and no downloads_yesterday.
     */
    public static class HotListBean implements Serializable {

        private String small_logo;
        private String logo;
        private String ap_describe;
        private String ap_tab;
        private String title;
        /**
         * download_id is a String, so an identifier keeps its exact text form, including any
         * leading zeros.
         */
        private String download_id;
        /**
         * Separate path strings for android, ios and applets are kept alongside down_path; nothing
         * here chooses between them, so the caller decides which one to use.
         */
        private String android_path;
        private String ios_path;
        private String applets_path;
        /**
         * star_level is a primitive int, so an entry whose value is never set reads 0 rather than
         * null.
         */
        private int star_level;
        private String down_path;
        private String asset_name;
        /**
         * describe and ap_describe are distinct fields with separate accessors, so setting one
         * does not change the other.
         */
        private String describe;
        public String getAp_describe() {
            return ap_describe;
        }

        public void setAp_describe(String ap_describe) {
            this.ap_describe = ap_describe;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getAp_tab() {
            return ap_tab;
        }

        public void setAp_tab(String ap_tab) {
            this.ap_tab = ap_tab;
        }

        public String getDownload_id() {
            return download_id;
        }

        public void setDownload_id(String download_id) {
            this.download_id = download_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAndroid_path() {
            return android_path;
        }

        public void setAndroid_path(String android_path) {
            this.android_path = android_path;
        }

        public String getIos_path() {
            return ios_path;
        }

        public void setIos_path(String ios_path) {
            this.ios_path = ios_path;
        }

        public String getApplets_path() {
            return applets_path;
        }

        public void setApplets_path(String applets_path) {
            this.applets_path = applets_path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDown_path() {
            return down_path;
        }

        public void setDown_path(String down_path) {
            this.down_path = down_path;
        }

        public String getSmall_logo() {
            return small_logo;
        }

        public void setSmall_logo(String small_logo) {
            this.small_logo = small_logo;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public void setAsset_name(String asset_name) {
            this.asset_name = asset_name;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }
    }

    /**
     * BannerBean stores an int type next to both an app_route and a link string; the class gives
     * type no meaning of its own and never checks which of the two strings is filled.
     */
    public static class BannerBean implements Serializable {

        private String pic;
        /**
         * type is a primitive int, so a banner whose type is never set reads 0.
         */
        private int type;
        private String app_route;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getApp_route() {
            return app_route;
        }

        public void setApp_route(String app_route) {
            this.app_route = app_route;
        }
    }

    /**
     * ListBean repeats the HotListBean app fields and adds desc_details, video_path, video_pic and
     * downloads_yesterday, but has no ap_tab and no plain describe.
     */
    public static class ListBean implements Serializable {

        private String small_logo;
        private String desc_details;
        /**
         * video_path and video_pic are independent strings; nothing ensures that one is set when
         * the other is.
         */
        private String video_path;
        private String logo;
        private String ap_describe;
        private String title;
        private String video_pic;
        private String download_id;
        private String android_path;
        private String ios_path;
        private String applets_path;
        /**
         * star_level here is also an int and defaults to 0 when never assigned.
         */
        private int star_level;
        /**
         * downloads_yesterday is held as a String, so a caller that sorts or adds by it has to
         * parse it and handle text that is not a number.
         */
        private String downloads_yesterday;
        private String down_path;
        private String asset_name;


        public String getDownloads_yesterday() {
            return downloads_yesterday;
        }

        public void setDownloads_yesterday(String downloads_yesterday) {
            this.downloads_yesterday = downloads_yesterday;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public String getDesc_details() {
            return desc_details;
        }

        public void setDesc_details(String desc_details) {
            this.desc_details = desc_details;
        }

        public String getAp_describe() {
            return ap_describe;
        }

        public void setAp_describe(String ap_describe) {
            this.ap_describe = ap_describe;
        }

        public String getDownload_id() {
            return download_id;
        }

        public void setDownload_id(String download_id) {
            this.download_id = download_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAndroid_path() {
            return android_path;
        }

        public void setAndroid_path(String android_path) {
            this.android_path = android_path;
        }

        public String getIos_path() {
            return ios_path;
        }

        public void setIos_path(String ios_path) {
            this.ios_path = ios_path;
        }

        public String getApplets_path() {
            return applets_path;
        }

        public void setApplets_path(String applets_path) {
            this.applets_path = applets_path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDown_path() {
            return down_path;
        }

        public void setDown_path(String down_path) {
            this.down_path = down_path;
        }

        public String getSmall_logo() {
            return small_logo;
        }

        public void setSmall_logo(String small_logo) {
            this.small_logo = small_logo;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public void setAsset_name(String asset_name) {
            this.asset_name = asset_name;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }
    }
}
