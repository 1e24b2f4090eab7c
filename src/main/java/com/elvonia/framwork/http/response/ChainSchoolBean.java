/*
 * Response for one screen built from four separate lists: banner strings, apps, classes and
 * anti-fraud classes. Any of them can be null on its own when the response leaves it out, so
 * callers check each one before use.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class ChainSchoolBean {

    /**
     * banner holds plain Strings, while the other three lists hold nested bean types.
     */
    private List<String> banner;
    private List<AppListBean> app_list;
    private List<WonderfulClassBean> wonderful_class;
    private List<AntiFraudClassBean> anti_fraud_class;

    public List<String> getBanner() {
        return banner;
    }

    public List<AppListBean> getApp_list() {
        return app_list;
    }

    public List<WonderfulClassBean> getWonderful_class() {
        return wonderful_class;
    }

    public List<AntiFraudClassBean> getAnti_fraud_class() {
        return anti_fraud_class;
    }

    public static class AppListBean {

        /**
         * download_id is a String, so compare it with equals.
         */
        private String download_id;
        private String app_name;
        private String logo;

        public String getDownload_id() {
            return download_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class WonderfulClassBean {

        private String title;
        private String pic;
        private String url;
        /**
         * study_num is text, not a number; parse it before any arithmetic or count comparison.
         */
        private String study_num;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getStudy_num() {
            return study_num;
        }
    }

    /**
     * Differs from WonderfulClassBean only in carrying ctime instead of study_num.
     */
    public static class AntiFraudClassBean {

        private String title;
        private String pic;
        private String url;
        private String ctime;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
