/*
 * A list of entries, each with asset_id, num, ctime and start and end strings.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ProfitData {


    public List<Profit> list;

    public static class Profit {
        public String asset_id;
        public String num;
        public String ctime;
        public String start;
        public String end;
    }
}
