/*
 * Holds an application's status and creation time plus a refusal reason and time; all are strings,
 * and the refusal fields are read as received.
 */
package com.elvonia.framwork.http.response;

public class PresidentInfoBean {

    private String status;
    private String ctime;
    private String refuse_reason;
    private String refuse_time;

    public String getStatus() {
        return status;
    }

    public String getCtime() {
        return ctime;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getRefuse_time() {
        return refuse_time;
    }
}
