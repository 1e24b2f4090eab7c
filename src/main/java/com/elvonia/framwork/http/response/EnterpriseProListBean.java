package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * One product or news item; the list response holds items of this same type in list.
 */
public class EnterpriseProListBean {

    private String id;
    private String title;
    private String abbreviation;
    private String chain_time;
    private List<EnterpriseProListBean> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getChain_time() {
        return chain_time;
    }

    public List<EnterpriseProListBean> getList() {
        return list;
    }
}
