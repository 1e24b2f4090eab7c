/*
 * Pairs one ExchangeData block with a list of orders. The block's exchange_flag is an int, while
 * every order field, including prices, fees and ids, is a string.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ProjectExchangeOrderData {

    public ExchangeData exchange_data;
    public List<ProjectExchangeOrder> list;

    public static class ExchangeData {
        public int exchange_flag;
        public String exchange_url;
        public String approve_status;
    }

    /**
     * Combines order and contract fields with property details such as building, condo, area and
     * orientation, all kept as text.
     */
    public static class ProjectExchangeOrder {
        public String reason;
        public String contract_no;
        public String active_str;
        public String order_no;
        public String exchange_num;
        public String contract_url;
        public String ctime;
        public String transfer_tax;
        public String order_status;
        public String price;
        public String sign_status;
        public String management_fee;
        public String baths;
        public String order_id;
        public String orientation;
        public String house_id;
        public String bedrooms;
        public String condo;
        public String contract_id;
        public String building;
        public String area;
    }
}
