/*
 * Read-only profile record: every field is a String exposed by a getter, with no setters.
 */
package com.zalmetor.uxgk.bean;

/**
 * The user's own profile. approve_status "0" is verified, "1" still to fill in, "2" under
 * review; other values are a failure explained by fail_reason.
 */
public class UserInfo {

    /**
     * id is a String here, so compare it with equals, not ==.
     */
    private String id;
    private String username;
    private String nick_name;
    private String pic;
    private String phone;
    /**
     * erc_address and alipay are stored as given, with no format check in this class.
     */
    private String erc_address;
    private String alipay;
    private String real_name;
    private String id_card;
    private String front_pic;
    private String reverse_pic;
    /**
     * approve_status is a String, so test each state with equals, e.g. "2".equals(approve_status);
     * any value other than "0", "1" or "2" counts as the failure case.
     */
    private String approve_status;
    private String fail_reason;
    private String invite_code;
    private String recommend_flag;
    private String recommend_user;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPic() {
        return pic;
    }

    public String getPhone() {
        return phone;
    }

    public String getErc_address() {
        return erc_address;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getFront_pic() {
        return front_pic;
    }

    public String getReverse_pic() {
        return reverse_pic;
    }

    public String getApprove_status() {
        return approve_status;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getRecommend_flag() {
        return recommend_flag;
    }

    public String getRecommend_user() {
        return recommend_user;
    }
}
