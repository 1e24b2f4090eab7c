/*
 * Wraps one page of feedback rows, each with its id, the submitter's name and phone, the text and
 * a numeric status.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * A page of the user's feedback (feedBackList).
 */
public class FeedbackBean {

    /**
     * Null rather than empty when never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String feed_id;
        private String name;
        private String phone;
        private String content;
        /**
         * 0 处理中, 1 已处理.
         */
        private int status;

        public String getFeed_id() {
            return feed_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        /**
         * An absent status reads as 0, which is the same as the first state listed on the field.
         */
        public int getStatus() {
            return status;
        }
    }
}
