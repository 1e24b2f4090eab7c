package com.elvonia.framwork.http.response;

/**
 * One row of the permission pickers, built in code from the permission beans.
 */
public class SelectPermissionBean {

    private String id;
    private String title;
    /**
     * 0 not selected, 1 selected, 2 disabled.
     */
    private int selectType;
    private int selectItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
