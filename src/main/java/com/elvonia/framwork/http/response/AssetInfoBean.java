/*
 * Serializable wrapper around one ListDTO record; despite its name, the list field holds a single
 * object rather than a collection. The record holds an asset's id, icon, name, address, quantity,
 * locked quantity and xm_id, all as strings. Getters return fields as stored and setters overwrite
 * them without checks, so null values pass through unchanged.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;

public class AssetInfoBean implements Serializable {

    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {

        private String asset_id;
        private String icon;
        private String asset_name;
        private String address;
        /**
         * quantity and lock_quantity are both text, so comparing or summing them needs parsing
         * first, and nothing here checks that lock_quantity stays within quantity.
         */
        private String quantity;
        private String lock_quantity;
        private String xm_id;

        public String getXm_id() {
            return xm_id;
        }

        public void setXm_id(String xm_id) {
            this.xm_id = xm_id;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getLock_quantity() {
            return lock_quantity;
        }

        public void setLock_quantity(String lock_quantity) {
            this.lock_quantity = lock_quantity;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public void setAsset_id(String asset_id) {
            this.asset_id = asset_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
