/*
 * Response listing enterprise entries. Each has a name, location, chain time, logo and source as
 * plain Strings, and with no setters they are filled only by parsing.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ChainCityBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The id is a String, so compare ids with equals, not ==.
         */
        private String enterprise_id;
        private String full_name;
        private String location;
        private String chain_time;
        private String logo;
        private String source;

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getLocation() {
            return location;
        }

        public String getChain_time() {
            return chain_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getSource() {
            return source;
        }
    }
}
