/*
 * A list of profit entries, each with nine public string fields such as earnings, price, number
 * and order_no, with nothing parsed.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ProjectProfitData {

    public List<ProjectProfit> list;


    public static class ProjectProfit {
        public String earnings;
        public String price;
        public String number;
        public String order_no;
        public String ctime;
        public String nick_name;
        public String phone;
        public String symbol;
        public String asset_name;
    }

}
