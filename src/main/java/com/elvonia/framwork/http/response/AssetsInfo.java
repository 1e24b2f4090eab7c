/*
 * Response listing assets. Each entry holds one asset's id, name, address and quantities as
 * Strings, and it also serves as a picker item labelled with the asset name.
 */
package com.elvonia.framwork.http.response;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class AssetsInfo {

    /**
     * Stays null unless parsing fills it, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The asset picker shows getPickerViewText(), that is the asset name, for each entry.
     */
    public static class ListBean implements IPickerViewData {

        private String asset_id;
        private String asset_name;
        private String address;
        /**
         * quantity and lock_quantity are text, so convert them before doing any arithmetic.
         */
        private String quantity;
        private String lock_quantity;
        /**
         * type selects the row layout, so it must not be null.
         */
        private String type;

        public String getAsset_id() {
            return asset_id;
        }

        /**
         * Only the id and the name have setters, so only these two can be changed in code after
         * parsing.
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

        public String getAddress() {
            return address;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getLock_quantity() {
            return lock_quantity;
        }

        public String getType() {
            return type;
        }

        @Override
        public String getPickerViewText() {
           // A null asset_name passes straight through as the picker label.
           return asset_name;
        }
    }
}
