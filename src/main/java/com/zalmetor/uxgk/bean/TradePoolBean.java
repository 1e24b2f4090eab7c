/*
 * Wraps the trade pool as a list of offer rows, each a ListBean read through getters.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class TradePoolBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One offer of the trade pool. pay_type "4" is Alipay and "5" WeChat.
     */
    public static class ListBean {

        /**
         * id and type are ints, while price and inventory are Strings that need parsing before any
         * arithmetic.
         */
        private int id;
        private int type;
        private String asset_name;
        private String nick_name;
        private String pic;
        private String price;
        private String inventory;
        /**
         * pay_type is a String, so match it with "4".equals(pay_type), not ==.
         */
        private String pay_type;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getAsset_name() {
            return asset_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getInventory() {
            return inventory;
        }

        public String getPay_type() {
            return pay_type;
        }
    }
}
