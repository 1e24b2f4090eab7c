/*
 * One member's name, phone, wechat and picture, all Strings that are filled only by parsing.
 */
package com.elvonia.framwork.http.response;

public class CommunityMemberBean {

    private String real_name;
    private String phone;
    private String wechat;
    private String pic;

    public String getReal_name() {
        return real_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public String getPic() {
        return pic;
    }
}
