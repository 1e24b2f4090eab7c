/*
 * Wraps a list of cities, each with an id, a code, a name, a description and a background string.
 * The id and the code are separate fields, so matching a city must use the same one each time.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class OnChainCityBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String city_id;
        private String city_code;
        private String city_name;
        private String city_describe;
        private String city_back;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCity_describe() {
            return city_describe;
        }

        public String getCity_back() {
            return city_back;
        }
    }
}
