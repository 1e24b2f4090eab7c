/*
 * Holds one showcase page: a title, a video url with its cover picture, a description, and a list
 * of goods, each with a title, a digest, a picture and a price. price is kept as a string, so
 * totals or comparisons need parsing first.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class PlatinumChangShenBean {

    private String title;
    private String videoUrl;
    private String videoPic;
    private String changshenDesc;
    private List<ChangshenGoodsDTO> changshenGoods;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getChangshenDesc() {
        return changshenDesc;
    }

    public List<ChangshenGoodsDTO> getChangshenGoods() {
        return changshenGoods;
    }

    public static class ChangshenGoodsDTO {

        private String title;
        private String digest;
        private String pic;
        /**
         * Returned as received, with no currency or format applied here.
         */
        private String price;

        public String getTitle() {
            return title;
        }

        public String getDigest() {
            return digest;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }
    }
}
