/*
 * Community id with the user's join state and role, all strings, so is_join is text and not a
 * boolean.
 */
package com.elvonia.framwork.http.response;

public class JudgeJoinCommunityBean {

    private String community_id;
    private String is_join;
    private String role;

    public String getCommunity_id() {
        return community_id;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getRole() {
        return role;
    }
}
