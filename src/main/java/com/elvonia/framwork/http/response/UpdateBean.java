/*
 * A data holder for one ListBean reached through getList and setList; the nested class keeps eight
 * fields, each with a getter and setter, and does no checking or conversion.
 */
package com.elvonia.framwork.http.response;

public class UpdateBean {
    /**
     * getList returns null until setList runs, so chained reads need a null check.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Numeric counterpart of the new_version string; the two are stored independently and
         * nothing here keeps them consistent.
         */
        private int new_version_code;
        /**
         * This and the next two int fields carry no range check and read 0 when never set.
         */
        private int is_update;
        private int is_logout;
        private int is_clean_img;
        /**
         * Typed as Object, so any value can be stored and getType returns it uncast; callers must
         * test and cast the runtime type themselves.
         */
        private Object type;
        private String new_version;
        private String new_version_link;
        private String content;

        public int getNew_version_code() {
            return new_version_code;
        }

        public void setNew_version_code(int new_version_code) {
            this.new_version_code = new_version_code;
        }

        public int getIs_update() {
            return is_update;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public int getIs_logout() {
            return is_logout;
        }

        public void setIs_logout(int is_logout) {
            this.is_logout = is_logout;
        }

        public int getIs_clean_img() {
            return is_clean_img;
        }

        public void setIs_clean_img(int is_clean_img) {
            this.is_clean_img = is_clean_img;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getNew_version() {
            return new_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public String getNew_version_link() {
            return new_version_link;
        }

        public void setNew_version_link(String new_version_link) {
            this.new_version_link = new_version_link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
