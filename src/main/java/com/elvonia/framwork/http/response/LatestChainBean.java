/*
 * Serves both as one company row and as the list reply: the same class holds the row fields and a
 * list of rows.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * One company; the list response holds items of this same type in list.
 */
public class LatestChainBean {

    private String enterprise_id;
    private String full_name;
    private String location;
    private String chain_time;
    private String logo;
    /**
     * Self-typed, so a row could hold rows too; reading a row's list returns whatever was stored,
     * which is null by default.
     */
    private List<LatestChainBean> list;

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

    public List<LatestChainBean> getList() {
        return list;
    }
}
