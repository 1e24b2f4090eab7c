/*
 * Serializable description of one downloadable asset: logos, title, download id, per-platform
 * paths, a star level, description text and video links. It also holds a list of further
 * DownLoadCenterBean objects, so one instance can act both as an entry and as a container of
 * entries. Accessors only store and return values, and nothing checks that the paths or video
 * fields are filled.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class DownLoadCenterBean  implements Serializable {

    private String small_logo;
    private String logo;
    private String download_id;
    /**
     * android_path, ios_path, applets_path and down_path are separate strings, and choosing among
     * them is left to the caller.
     */
    private String android_path;
    private String ios_path;
    private String applets_path;
    private String title;
    private String down_path;
    private String asset_name;
    /**
     * star_level is a primitive int, so an unset value reads 0.
     */
    private int star_level;
    private String ap_describe;
    private String desc_details;//资产详细描述
    private String video_path;//资产视频
    private String video_pic;//资产封面
    /**
     * The list holds the same type as its owner, so beans can nest to any depth; code that walks
     * them recursively has to stop wherever a list is null.
     */
    private List<DownLoadCenterBean> list;


    public String getDesc_details() {
        return desc_details;
    }

    public void setDesc_details(String desc_details) {
        this.desc_details = desc_details;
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

    public String getAp_describe() {
        return ap_describe;
    }

    public void setAp_describe(String ap_describe) {
        this.ap_describe = ap_describe;
    }

    /**
     * getList returns the stored reference itself, so adding to the returned list changes this
     * bean.
     */
    public List<DownLoadCenterBean> getList() {
        return list;
    }

    public void setList(List<DownLoadCenterBean> list) {
        this.list = list;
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


}
