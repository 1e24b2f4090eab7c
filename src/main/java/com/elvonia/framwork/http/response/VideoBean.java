package com.elvonia.framwork.http.response;

import java.io.Serializable;

/**
 * One project video of the chain app page. Serializable because the list and an
 * item travel in Intents.
 */
public class VideoBean implements Serializable {

    private String title;
    private String describe;
    private String video_path;
    private String video_pic;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getVideo_path() {
        return video_path;
    }

    public String getVideo_pic() {
        return video_pic;
    }
}
