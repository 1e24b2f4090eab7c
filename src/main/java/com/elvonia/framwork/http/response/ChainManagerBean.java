/*
 * Serializable wrapper for a list of ChainManagerListBean rows. Each row holds seven string fields
 * covering names, a goods title, order and chain codes, a height and a proportion. Accessors store
 * and return values unchanged.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class ChainManagerBean implements Serializable {

    private List<ChainManagerListBean> list;

    public List<ChainManagerListBean> getList() {
        return list;
    }

    public void setList(List<ChainManagerListBean> list) {
        this.list = list;
    }

    public static class ChainManagerListBean implements Serializable {

        /**
         * height is stored as text, so sorting rows by it needs numeric parsing; plain string
         * order would put "10" before "9".
         */
        private String height;
        private String name;
        private String goods_title;
        /**
         * proportion is a plain String with no range or format check, so whatever text is supplied
         * is kept as is.
         */
        private String proportion;
        private String order_code;
        private String user_name;
        private String chain_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getChain_code() {
            return chain_code;
        }

        public void setChain_code(String chain_code) {
            this.chain_code = chain_code;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }
    }
}
