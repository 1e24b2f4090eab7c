/*
 * A plain data holder with no logic: a list of ListBean entries, each exposing its fields only
 * through getters and setters. Nothing is validated or converted, so every string reads null and
 * every int reads 0 until a setter assigns it.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SourceAllUpChainDetailsBean {
    /**
     * Null until setList runs; getList returns that same list object, so changes made through it
     * show up here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Nine string fields and two int fields (xp_id and chain_code); each accessor reads or writes
     * exactly one field.
     */
    public static class ListBean {

        private String chain_address;
        private String machine;
        private String create_time;
        private String address;
        /**
         * Held as one string; this class never splits or parses it into numbers.
         */
        private String lat_lng;
        private String http_url;
        private int xp_id;
        private String pr_name;
        private String pic;
        private String user_name;

        public int getXp_id() {
            return xp_id;
        }

        public void setXp_id(int xp_id) {
            this.xp_id = xp_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPr_name() {
            return pr_name;
        }

        public void setPr_name(String pr_name) {
            this.pr_name = pr_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat_lng() {
            return lat_lng;
        }

        public void setLat_lng(String lat_lng) {
            this.lat_lng = lat_lng;
        }

        public String getMachine() {
            return machine;
        }

        public void setMachine(String machine) {
            this.machine = machine;
        }

        public int getChain_code() {
            return chain_code;
        }

        public void setChain_code(int chain_code) {
            this.chain_code = chain_code;
        }

        public String getChain_address() {
            return chain_address;
        }

        public void setChain_address(String chain_address) {
            this.chain_address = chain_address;
        }

        /**
         * Declared below its accessors, which Java allows because field order in a class body does
         * not affect them; it reads 0 until set.
         */
        private int chain_code;


        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHttp_url() {
            return http_url;
        }

        public void setHttp_url(String http_url) {
            this.http_url = http_url;
        }
    }
}
