/*
 * Serializable holder for a list of ListBean entries. Each entry carries a name, xm_id, a logo,
 * descriptive text, a phone, an address, a num value and a list of picture strings. The outer bean
 * only wraps that list through a getter and setter pair. No accessor copies or validates anything,
 * so the list returned by getList is the stored object itself, and changes made through it show up
 * in the bean.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class ApplicationModelBean implements Serializable {

    private List<ListBean> list;


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String xm_id;
        private String logo;
        private String details_des;
        private String phone;
        private String details_address;
        /**
         * num is held as a String, so any arithmetic on it needs parsing by the caller, and
         * parsing can fail on non-numeric text.
         */
        private String num;
        private List<String> pro_pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getXm_id() {
            return xm_id;
        }

        public void setXm_id(String xm_id) {
            this.xm_id = xm_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDetails_des() {
            return details_des;
        }

        public void setDetails_des(String details_des) {
            this.details_des = details_des;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDetails_address() {
            return details_address;
        }

        public void setDetails_address(String details_address) {
            this.details_address = details_address;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<String> getPro_pics() {
            return pro_pics;
        }

        public void setPro_pics(List<String> pro_pics) {
            this.pro_pics = pro_pics;
        }
    }
}
