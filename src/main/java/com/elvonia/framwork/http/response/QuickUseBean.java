/*
 * Wraps a list of tutorial videos, each with a title, a description, a video url and a cover
 * picture.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class QuickUseBean {

    private List<ListVideoBean> list;

    public List<ListVideoBean> getList() {
        return list;
    }

    public static class ListVideoBean {

        private String title;
        private String desc;
        /**
         * The video url.
         */
        private String video;
        private String video_pic;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getVideo() {
            return video;
        }

        /**
         * The cover picture, kept apart from the video url.
         */
        public String getVideo_pic() {
            return video_pic;
        }
    }
}
