package com.elvonia.framwork.http.response;

/**
 * The logged-in user. AppEngine keeps it as JSON, so it holds only plain fields.
 */
public class UserInfo {

    /**
     * Kept as a String: it is stored under "userId" and read back with getString.
     */
    private String id;
    private String username;
    private String nick_name;
    private String real_name;
    private String pic;
    private String phone;
    private String erc_address;
    /**
     * Real-name state: "0" verified, "1" not verified, "2" under review.
     */
    private String approve_status;
    private String invite_code;
    /**
     * "1" when a recommender is set.
     */
    private String recommend_flag;
    private String recommend_user;
    private String alipay;
    private String alipay_name;
    /**
     * "1" when a WeChat account is bound.
     */
    private String is_bind_wechat;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPhone() {
        return phone;
    }

    public String getErc_address() {
        return erc_address;
    }

    public String getApprove_status() {
        return approve_status;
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

    public String getAlipay() {
        return alipay;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(String is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }
}
