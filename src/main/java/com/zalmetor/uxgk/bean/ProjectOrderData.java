/*
 * A list of orders, each with sixteen public string fields covering price, status, contract and id
 * values. None are parsed, so numeric and time values stay as text.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ProjectOrderData {


    public List<ProjectOrder> list;

    public static class ProjectOrder {
        public String price;
        public String sign_status;
        public String ctime;
        public String symbol;
        public String asset_name;
        public String reason;
        public String order_status;
        public String active_str;
        public String over_time;
        public String order_no;
        public String contract_no;
        public String number;
        public String contract_url;
        public String order_id;
        public String project_id;
        public String contract_id;

    }
}
