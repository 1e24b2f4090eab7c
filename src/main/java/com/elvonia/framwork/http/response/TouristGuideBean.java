package com.elvonia.framwork.http.response;

/**
 * One guide of the guide list; name and head (the photo) use the same keys as TouristGuideDetailBean.
 */
public class TouristGuideBean {

    private String guideId;
    private String name;
    private String head;
    private String introduce;

    public String getGuideId() {
        return guideId;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getIntroduce() {
        return introduce;
    }
}
