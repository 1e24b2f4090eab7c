/*
 * Wraps a list of quotation rows, each with a topic, a percent change, an asset number and an int
 * type. Setters let rows be changed in place instead of rebuilt.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SZTHomePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String topic;
        /**
         * Starts with "-" when the price fell.
         */
        private String percent;
        private String asset_num;
        /**
         * Has a setter but no getter, so nothing outside the class reads it back.
         */
        private int type;

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getAsset_num() {
            return asset_num;
        }

        public void setAsset_num(String asset_num) {
            this.asset_num = asset_num;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
