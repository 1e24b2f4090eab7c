/*
 * Pairs a title with an int resource id; both are given to the constructor and kept in public
 * fields.
 */
package com.elvonia.framwork.http.response;

public class HomePageBannerBean {
    public String title;
    public int resid;

    public HomePageBannerBean(String title, int resid) {
        this.title = title;
        this.resid = resid;
    }
}
