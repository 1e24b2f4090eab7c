/*
 * Pairs a single ItemBean summary with a list of per-asset DataLookBoard rows, all held in public
 * fields with no accessors.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class DataLookBoardBean {

    public ItemBean item;
    public List<DataLookBoard> list;

    public static class ItemBean{

        public String username;
        public String z_market_value;
        public String address;
        /**
         * password_flag here and asset_id below are boxed Integer values, so either may be null,
         * and unboxing one without a check throws NullPointerException.
         */
        public Integer password_flag;
        public String help_url;
    }

    public static class DataLookBoard{
        public Integer asset_id;
        public String icon;
        public String asset_name;
        public String market_value;
        public String quantity;
        public String lock_quantity;
    }
}
