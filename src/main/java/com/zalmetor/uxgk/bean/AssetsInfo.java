/*
 * Holds a list of assets as ListBean rows; each row can feed a picker wheel directly because it
 * supplies its own label through IPickerViewData.
 */
package com.zalmetor.uxgk.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AssetsInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One asset. quantity and lock_quantity are decimal Strings. The picker shows asset_name.
     */
    public static class ListBean implements IPickerViewData {

        private String asset_id;
        private String asset_name;
        private String type;
        private String address;
        private String quantity;
        private String lock_quantity;

        public String getAsset_id() {
            return asset_id;
        }

        /**
         * Only asset_id and asset_name have setters, so an entry can be built by hand with just an
         * id and a label; on a new instance its other getters then return null.
         */
        public void setAsset_id(String asset_id) {
            this.asset_id = asset_id;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public void setAsset_name(String asset_name) {
            this.asset_name = asset_name;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getLock_quantity() {
            return lock_quantity;
        }

        @Override
        public String getPickerViewText() {
            // The picker label is asset_name exactly as stored, null included.
            return asset_name;
        }
    }
}
