package com.elvonia.framwork.http.response;

/**
 * One news row shown by CommonNewsFragment, copied from the up-chain data news lists.
 */
public class NewsDatasBean {

    private String id;
    private String title;
    private String ctime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
