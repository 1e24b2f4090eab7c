/*
 * Carries a clicked position together with a select-all flag; both are set at construction and can
 * be changed later through setters.
 */
package com.elvonia.framwork.http.response;

/**
 * 删除APP
 */

public class DialogSelectItemResultBean {

    //点击pos
    private int position;
    //是否全选
    private boolean isSelectAll;

    /**
     * Both values must be given together here, because the class declares no no-argument
     * constructor.
     */
    public DialogSelectItemResultBean(int position, boolean isSelectAll) {
        this.position = position;
        this.isSelectAll = isSelectAll;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
