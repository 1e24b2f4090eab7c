/*
 * Holds contract_id, url and password_flag as private strings with plain accessors. password_flag
 * is text, not a boolean, and nothing here interprets it.
 */
package com.zalmetor.uxgk.bean;

public class PreviewContractBean {

    private String contract_id;
    private String url;
    private String password_flag;

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPassword_flag() {
        return password_flag;
    }

    public void setPassword_flag(String password_flag) {
        this.password_flag = password_flag;
    }
}
