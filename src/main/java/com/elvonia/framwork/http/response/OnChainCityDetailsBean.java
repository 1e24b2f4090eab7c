/*
 * Detail for one city: a single banner string and a list of classify entries, each with a name and
 * an icon.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class OnChainCityDetailsBean {

    private String banner;
    private List<ClassifyBean> classify;

    public String getBanner() {
        return banner;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public static class ClassifyBean {

        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
