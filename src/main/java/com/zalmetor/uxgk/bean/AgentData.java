/*
 * Top-level counters and my_agency sit beside a list of per-person entries, each holding a name, a
 * phone and three tip/number string pairs.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class AgentData {


    public int total;
    public String my_agency;
    public int num;
    public List<AgentDataBean> list;



    public static class AgentDataBean {
        public String real_name;
        public String phone;
        public String LPA_tip;
        public String lpa_num;
        public String LPB_tip;
        public String lpb_num;
        public String LPC_tip;
        public String lpc_num;

    }
}
