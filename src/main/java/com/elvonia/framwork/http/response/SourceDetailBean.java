/*
 * Read-only holder for one source detail: nine string fields plus a list of picture strings,
 * exposed only through getters. Nothing here sets or checks a value, so any field, including
 * pic_list, stays null unless something outside fills it.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SourceDetailBean {

    private String name;
    private String time;
    private String machine;
    private String address;
    private String hash;
    private String user_name;
    private String lat_lng;
    private String chain_code;
    private String http_url;
    private List<String> pic_list;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMachine() {
        return machine;
    }

    public String getAddress() {
        return address;
    }

    public String getHash() {
        return hash;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLat_lng() {
        return lat_lng;
    }

    public String getChain_code() {
        return chain_code;
    }

    public String getHttp_url() {
        return http_url;
    }

    public List<String> getPic_list() {
        return pic_list;
    }
}
