/*
 * A list of entries pairing an asset id and name with a quantity string.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ManageAssetListData {

    public List<ListBean> list;


    public static class ListBean {
        public String quantity;
        public String asset_id;
        public String asset_name;
    }
}
