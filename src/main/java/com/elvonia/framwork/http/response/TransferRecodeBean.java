/*
 * Open-order data for one topic, with getters and setters on the outer bean and on each ListBean
 * row (user name, price, transfer count, status). Unlike most response beans here it is mutable,
 * so code can build or update an instance itself, for example by setting the topic and replacing
 * the list. Every value is held as a string.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * The open orders of one topic, from the list reply or from an MQTT push.
 */
public class TransferRecodeBean {

    private String topic;
    private List<ListBean> list;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference as is, with no copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String user_name;
        private String price;
        private String transfer_num;
        private String status;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTransfer_num() {
            return transfer_num;
        }

        public void setTransfer_num(String transfer_num) {
            this.transfer_num = transfer_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
