/*
 * Wraps one ProjectDetail under list. Only the inner class implements Serializable, so a
 * ProjectDetail can be put into an Intent or Bundle but the wrapper cannot.
 */
package com.zalmetor.uxgk.bean;

import java.io.Serializable;

public class ProjectDetailData {

    public ProjectDetail list;

    public static class ProjectDetail implements Serializable {
        public String asset_name;
        public String price;
        public String quantity;
        public String symbol;
        public String intro;
        public String user_code;
        public String recommend_code;
        public String project_id;
        public String ctime;
        public String name;
        /**
         * The only int field here. Every other field is a string.
         */
        public int exchange_flag;
        public String approve_status;
        public String exchange_url;
        public String white_paper_url;
    }
}
