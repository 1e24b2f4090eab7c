/*
 * Mutable holder for one involved production line, with a setter for every field so a parser can
 * fill it key by key. code, pl_id and time have setters but no getters, so nothing outside the
 * class can read them back.
 */
package com.elvonia.framwork.http.response;

/**
 * One production line the user takes part in, filled field by field from the reply.
 */
public class MyInvolvedBean {

    private String code;
    private String pl_id;
    private String pl_name;
    private String pr_id;
    private String pr_name;
    private String time;
    private String complete;
    /**
     * 0 when the item cannot be opened; error_msg then says why.
     */
    private int onclick;
    /**
     * Only meaningful when onclick is 0; otherwise it may be null.
     */
    private String error_msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public String getPl_name() {
        return pl_name;
    }

    public void setPl_name(String pl_name) {
        this.pl_name = pl_name;
    }

    public String getPr_id() {
        return pr_id;
    }

    public void setPr_id(String pr_id) {
        this.pr_id = pr_id;
    }

    public String getPr_name() {
        return pr_name;
    }

    public void setPr_name(String pr_name) {
        this.pr_name = pr_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    /**
     * A freshly built instance reads 0, so setOnclick must run before the item is treated as
     * openable.
     */
    public int getOnclick() {
        return onclick;
    }

    public void setOnclick(int onclick) {
        this.onclick = onclick;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
