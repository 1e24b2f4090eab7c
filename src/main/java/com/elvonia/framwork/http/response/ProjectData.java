/*
 * Holds a public list of projects whose fields, including price and quantity, are all strings, so
 * any arithmetic on them needs parsing first.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * 首页项目列表
 */
public class ProjectData {

    public List<Project> list;

    public static class Project {
        public String project_id;

        public String name;

        public String symbol;

        public String price;

        public String pic;

        public String asset_name;

        public String quantity;

        public String url;

    }
}
