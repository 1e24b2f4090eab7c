/*
 * Wraps a list of course entries, each with a title, a picture, a url and a study count. study_num
 * is a string, so sorting or summing counts needs parsing first; as text, "12" sorts before "9".
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class MoreClassContentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String pic;
        private String url;
        private String study_num;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getStudy_num() {
            return study_num;
        }
    }
}
