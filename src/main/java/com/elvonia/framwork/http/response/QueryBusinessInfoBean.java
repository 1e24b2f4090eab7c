/*
 * Read-only form of business information: the same fields as OPenApplyResultBean minus type,
 * status and why, and with no setters.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class QueryBusinessInfoBean {

    private String name;
    private String type_name;
    private String address;
    private String legal;
    private String establish;
    private String term;
    private String business_pic;
    private List<String> other_pic;

    public String getName() {
        return name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getAddress() {
        return address;
    }

    public String getLegal() {
        return legal;
    }

    public String getEstablish() {
        return establish;
    }

    public String getTerm() {
        return term;
    }

    public String getBusiness_pic() {
        return business_pic;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object too; null when
     * absent.
     */
    public List<String> getOther_pic() {
        return other_pic;
    }
}
