package com.elvonia.framwork.http.response;

/**
 * A fixed card of the cooperation screen, built in code rather than parsed.
 */
public class CooperationModelBean {

    private String title;
    private String titleEn;
    /**
     * A drawable resource id, not a url.
     */
    private int resId;
    private int type;

    public CooperationModelBean(String title, String titleEn, int resId, int type) {
       this.title = title;
       this.titleEn = titleEn;
       this.resId = resId;
       this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
