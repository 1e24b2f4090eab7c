/*
 * Response with an asset_num string and a list of image templates, each an id and an image URL.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ConfessionImgModelBean {

    private String asset_num;
    private List<ImgTemplateBean> img_template;

    public String getAsset_num() {
        return asset_num;
    }

    public List<ImgTemplateBean> getImg_template() {
        return img_template;
    }

    public static class ImgTemplateBean {

        /**
         * template_id is a String, so compare it with equals.
         */
        private String template_id;
        private String img_url;

        public String getTemplate_id() {
            return template_id;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
