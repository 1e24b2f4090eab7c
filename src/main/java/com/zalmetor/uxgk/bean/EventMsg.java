package com.zalmetor.uxgk.bean;

/**
 * EventBus message. The asset picker posts the chosen name as msg1 and its id as msg2; sticky
 * posts carry only an action such as "action_convert".
 */
public class EventMsg {

    private String action;
    private String msg1;
    private String msg2;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }
}
