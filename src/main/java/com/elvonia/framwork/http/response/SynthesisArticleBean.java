/*
 * Wraps a list of article rows, each with a title, ctime, digest, url and a list of picture
 * strings. Only getters exist, so list and pics stay null until filled from outside, and readers
 * of pics must allow null as well as an empty list.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SynthesisArticleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String ctime;
        private String digest;
        private String url;
        /**
         * The row layout depends on the count: none, one, or several pictures.
         */
        private List<String> pics;

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDigest() {
            return digest;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
