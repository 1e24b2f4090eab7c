/*
 * Wraps a list of earning entries whose six fields, including num, hashrate and date, are all
 * strings.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ManageEarningListData {


    public List<ManageEarningBean> list;


    public static class ManageEarningBean {
        public String describes;
        public String num;
        public String hashrate;
        public String asset_name;
        public String date;
        public String memo;
    }
}
