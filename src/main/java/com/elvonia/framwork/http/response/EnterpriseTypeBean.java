package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * One company type; the type list response holds items of this same type in list.
 */
public class EnterpriseTypeBean {

    private String type_id;
    private String name;
    /**
     * Local selection state of the type dialog.
     */
    private boolean select;
    private List<EnterpriseTypeBean> list;

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<EnterpriseTypeBean> getList() {
        return list;
    }
}
