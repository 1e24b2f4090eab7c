/*
 * A two-level list: each named group holds its own list of entries with icon, name and url
 * strings.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class BusinessCentreData {


    public List<ListBean> list;


    public static class ListBean {

        public String name;
        public List<BusinessCentreBean> list;



        public static class BusinessCentreBean {

            public String icon;
            public String name;
            public String url;
        }
    }
}
