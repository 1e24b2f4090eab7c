/*
 * Carries one string, share_download_url, through a plain getter and setter with no validation.
 */
package com.elvonia.framwork.http.response;

public class DetaultBean {

    private String share_download_url;

    public String getShare_download_url() {
        return share_download_url;
    }

    public void setShare_download_url(String share_download_url) {
        this.share_download_url = share_download_url;
    }
}
