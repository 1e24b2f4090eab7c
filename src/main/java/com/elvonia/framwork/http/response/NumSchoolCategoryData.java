/*
 * Holds a public list of categories, each a name paired with a cat_id string.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * 获取币学院分类列表
 */
public class NumSchoolCategoryData {

    public List<NumSchoolCategoryBean> list;

    public static class NumSchoolCategoryBean {
        public String name;
        public String cat_id;
    }
}
