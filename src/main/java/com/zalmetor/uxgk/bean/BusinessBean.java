/*
 * The outer class has no fields of its own; it only scopes the SellListBean row type for a sell
 * offer.
 */
package com.zalmetor.uxgk.bean;

public class BusinessBean {

    /**
     * One sell offer. Counts and price are Strings; pic is an image url.
     */
    public static class SellListBean {

        private String asset_name;
        private String nick_name;
        private String pic;
        /**
         * min_number, inventory and price are Strings, so compare them only after parsing: as
         * text, "10" sorts before "9".
         */
        private String min_number;
        private String inventory;
        private String price;
        private String sell_count;

        public String getAsset_name() {
            return asset_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPic() {
            return pic;
        }

        public String getMin_number() {
            return min_number;
        }

        public String getInventory() {
            return inventory;
        }

        public String getPrice() {
            return price;
        }

        public String getSell_count() {
            return sell_count;
        }
    }
}
