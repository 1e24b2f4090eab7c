/*
 * A plain data holder: a list of ListBean entries with six string and four int fields, read and
 * written only through getters and setters. There is no validation, so strings start null and ints
 * start 0.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class SourceListBean {
    /**
     * Null until setList is called; the getter hands back the stored list itself rather than a
     * copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String chain_pic;
        private String code;
        private String finish_time;
        /**
         * Kept as a String, so no numeric parsing or range check happens here; callers needing a
         * number must convert it themselves.
         */
        private String numbers;
        private int xg_id;
        private int xm_id;
        private String goods_title;
        /**
         * Stored as a bare int with no allowed range enforced; an entry whose setter was never
         * called reads 0.
         */
        private int auth;
        private String xm_name;
        /**
         * Same rule as auth: any int is accepted and the default is 0.
         */
        private int all_done;

        public String getChain_pic() {
            return chain_pic;
        }

        public void setChain_pic(String chain_pic) {
            this.chain_pic = chain_pic;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public int getXg_id() {
            return xg_id;
        }

        public void setXg_id(int xg_id) {
            this.xg_id = xg_id;
        }

        public int getXm_id() {
            return xm_id;
        }

        public void setXm_id(int xm_id) {
            this.xm_id = xm_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public String getXm_name() {
            return xm_name;
        }

        public void setXm_name(String xm_name) {
            this.xm_name = xm_name;
        }

        public int getAll_done() {
            return all_done;
        }

        public void setAll_done(int all_done) {
            this.all_done = all_done;
        }
    }
}
