package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * One help article; the list response holds items of this same type in list.
 */
public class ExplainBean {

    private String title;
    private String detail_url;
    private List<ExplainBean> list;

    public String getTitle() {
        return title;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public List<ExplainBean> getList() {
        return list;
    }
}
