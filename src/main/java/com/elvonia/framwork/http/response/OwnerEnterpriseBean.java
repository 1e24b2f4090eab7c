package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * One company the user owns; the list response holds items of this same type in list.
 */
public class OwnerEnterpriseBean {

    private String enterprise_id;
    private String asset_id;
    private String asset_name;
    private String abbreviation;
    private String address;
    /**
     * "scenicSpot", in any letter case, marks a scenic spot.
     */
    private String type;
    private List<OwnerEnterpriseBean> list;

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public List<OwnerEnterpriseBean> getList() {
        return list;
    }
}
