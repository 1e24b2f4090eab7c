/*
 * Detail page data: a banner, a win_url, a description text and a list of function entries, each
 * with a title, an English title, a picture url and a url. There are only getters, so every field
 * stays null unless filled from outside.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class WinDetailsBean {

    private String banner;
    private String win_url;
    private String describe_text;
    private List<FuncListBean> func_list;

    public String getBanner() {
        return banner;
    }

    public String getWin_url() {
        return win_url;
    }

    public String getDescribe_text() {
        return describe_text;
    }

    public List<FuncListBean> getFunc_list() {
        return func_list;
    }

    public static class FuncListBean {

        private String title;
        private String english_title;
        private String pic_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getEnglish_title() {
            return english_title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
        }
    }
}
