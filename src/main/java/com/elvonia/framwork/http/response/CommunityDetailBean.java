/*
 * Details of one community, including the caller's join status string that decides whether a join
 * request is still allowed.
 */
package com.elvonia.framwork.http.response;

public class CommunityDetailBean {

    /**
     * Boxed Integer: it is null when absent, and unboxing it then throws NullPointerException.
     */
    private Integer community_id;
    private String name;
    private String helper;
    private String describe;
    /**
     * The caller's join state; "-1" and "2" still allow a join request.
     */
    private String status;

    public Integer getCommunity_id() {
        return community_id;
    }

    public String getName() {
        return name;
    }

    public String getHelper() {
        return helper;
    }

    public String getDescribe() {
        return describe;
    }

    public String getStatus() {
        return status;
    }
}
