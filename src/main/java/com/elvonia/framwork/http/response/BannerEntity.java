package com.elvonia.framwork.http.response;

/**
 * One tapped banner, handed to BannerJumpManager, which picks
 * the jump from type, link and app_route.
 */
public class BannerEntity {

    private String pic;
    private int type;
    private String link;
    private String app_route;

    public BannerEntity(String pic, int type, String link, String app_route) {
       this.pic = pic;
       this.type = type;
       this.link = link;
       this.app_route = app_route;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getApp_route() {
        return app_route;
    }
}
