/*
 * Response listing community messages. Each entry names a community and a message, with its time,
 * apply reason, read flag, status and role, all as Strings.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class CommunityMsgBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String tip_id;
        /**
         * community_id is a String here, while CommunityDetailBean and CommunityListBean hold it
         * as Integer, so convert before comparing across them.
         */
        private String community_id;
        private String name;
        private String title;
        private String ctime;
        private String apply_reason;
        /**
         * "0" while unread.
         */
        private String is_read;
        /**
         * "0" while the request can still be agreed to or refused.
         */
        private String status;
        private String role;

        public String getTip_id() {
            return tip_id;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getApply_reason() {
            return apply_reason;
        }

        /**
         * The read flag is compared as text, so compare it with equals and not with a number.
         */
        public String getIs_read() {
            return is_read;
        }

        public String getStatus() {
            return status;
        }

        public String getRole() {
            return role;
        }
    }
}
