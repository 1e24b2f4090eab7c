package com.elvonia.framwork.http.response;

/**
 * EventBus event posted for each MQTT message.
 */
public class EventSZTMsg {

    /**
     * "home" for the quotation topic, which also fills asset_num, percent and type;
     * "other" for any other topic, which fills only topic and data.
     */
    private String msgSource;
    private String topic;
    /**
     * The raw pushed message.
     */
    private String data;
    private String asset_num;
    private String percent;
    private int type;

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAsset_num() {
        return asset_num;
    }

    public void setAsset_num(String asset_num) {
        this.asset_num = asset_num;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
