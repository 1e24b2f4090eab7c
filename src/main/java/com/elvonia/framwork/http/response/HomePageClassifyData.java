/*
 * Holds a public list of categories, each with a url, a name and an icon string.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * 首页项目分类
 */
public class HomePageClassifyData {

    public List<HomePageClassifyBean> list;

    public static class HomePageClassifyBean {
        public String url;

        public String name;


        public String icon;
    }
}
