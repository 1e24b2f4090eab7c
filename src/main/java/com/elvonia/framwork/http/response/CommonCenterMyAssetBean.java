/*
 * Supplies a view type to a multi-item list adapter through MultiItemEntity by returning the
 * private itemType, whose expected values are the constants 1 and 2.
 */
package com.elvonia.framwork.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public final class CommonCenterMyAssetBean implements Serializable, MultiItemEntity {

     public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;


    private int itemType;
    /**
     * type:1 我的资产
     *type:2 常用功能
     * */
    @Override
    public int getItemType() {
        return itemType;
    }

}
