/*
 * Holds a public list of articles with id, picture, title, url and tip strings, plus an int is_can
 * that reads 0 when unset.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * 币学院列表
 */
public class NumSchoolData {

    public List<NumSchoolBean> list;

    public static class NumSchoolBean {
        public String article_id;
        public String pic;
        public String title;
        public String url;
        public String tip;
        public int is_can;
    }
}
