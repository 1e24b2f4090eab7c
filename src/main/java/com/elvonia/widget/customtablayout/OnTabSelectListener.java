package com.elvonia.widget.customtablayout;

/**
 * desc   : 标签点击监听
 */
public interface OnTabSelectListener {

    /** 点击了未选中的标签 */
    void onTabSelect(int position);

    /** 再次点击了当前选中的标签 */
    void onTabReselect(int position);
}
