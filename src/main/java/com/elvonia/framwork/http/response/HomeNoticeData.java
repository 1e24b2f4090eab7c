/*
 * Wraps a public list of notices, each of which has only a title string.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * 获取首页公告
 */
public class HomeNoticeData {

    public List<HomeNoticeBean> list;

    public static class HomeNoticeBean {
        public String title;
    }
}
