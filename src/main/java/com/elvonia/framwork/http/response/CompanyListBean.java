package com.elvonia.framwork.http.response;

/**
 * One company the user can switch to. Parsed with fastjson, which fills
 * the fields through the setters.
 */
public class CompanyListBean {

    private String name;
    private String xm_id;
    private String auth;
    /**
     * EngineeringBasicInfoActivity denies the management actions while mine is "0".
     */
    private String mine;
    /**
     * Local selection state of the switch dialog; not sent by the server.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXm_id() {
        return xm_id;
    }

    public void setXm_id(String xm_id) {
        this.xm_id = xm_id;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getMine() {
        return mine;
    }

    public void setMine(String mine) {
        this.mine = mine;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
