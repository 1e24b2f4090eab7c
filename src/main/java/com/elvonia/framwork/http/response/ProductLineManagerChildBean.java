/*
 * Serializable wrapper for a list of ListDTO records mapped by Gson. @SerializedName ties
 * snake_case keys such as xg_id and goods_title to camelCase fields. Each record holds three id
 * strings, a goods title and an int code. Fields are declared after their accessors, which has no
 * effect at run time because field order in Java does not affect access.
 */
package com.elvonia.framwork.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductLineManagerChildBean implements Serializable {

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    @SerializedName("list")
    private List<ListDTO> list;

    public static class ListDTO implements Serializable {

        @SerializedName("xg_id")
        private String xgId;

        public String getXgId() {
            return xgId;
        }

        public void setXgId(String xgId) {
            this.xgId = xgId;
        }

        @SerializedName("xm_id")
        private String xmId;

        public String getXmId() {
            return xmId;
        }

        public void setXmId(String xmId) {
            this.xmId = xmId;
        }

        @SerializedName("pl_id")
        private String plId;

        public String getPlId() {
            return plId;
        }

        public void setPlId(String plId) {
            this.plId = plId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        @SerializedName("goods_title")
        private String goodsTitle;
        /**
         * code is a primitive int, so a record that lacks the key reads 0.
         */
        @SerializedName("code")
        private int code;
    }




}
