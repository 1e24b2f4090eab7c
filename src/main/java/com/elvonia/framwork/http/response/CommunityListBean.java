/*
 * One community row: id, names, member count, description, logo and the caller's role, all filled
 * only by parsing.
 */
package com.elvonia.framwork.http.response;

public class CommunityListBean {

    /**
     * Boxed Integer: it is null when absent, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer community_id;
    private String name;
    private String real_name;
    /**
     * member_num is text; parse it before using it as a number.
     */
    private String member_num;
    private String describe;
    private String logo;
    private String role;

    public Integer getCommunity_id() {
        return community_id;
    }

    public String getName() {
        return name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLogo() {
        return logo;
    }

    public String getRole() {
        return role;
    }
}
