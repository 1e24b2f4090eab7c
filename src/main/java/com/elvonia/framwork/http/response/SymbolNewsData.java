/*
 * Holds a public list of entries, each with five public string fields and no methods.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SymbolNewsData {
    public List<SymbolNewsBean> list;

    public static class SymbolNewsBean {
        public String ctime;
        public String news_id;
        public String pic;
        public String title;
        public String url;
    }
}
