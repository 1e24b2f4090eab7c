/*
 * Top-level text and button strings plus a list of balances, each with asset_id, quantity and
 * lock_quantity strings.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class UserBalanceData {


    public String str;
    public String xjb_btn;
    public String xjb_btn_text;
    public String htc_btn_text;
    public List<UserBalance> list;

    public static class UserBalance {
        public String asset_id;
        public String quantity;
        public String lock_quantity;
    }
}
