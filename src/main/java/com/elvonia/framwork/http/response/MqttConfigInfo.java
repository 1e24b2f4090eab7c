/*
 * Serializable set of MQTT connection settings, mapped by Gson from keys of the same names: two
 * topics, a broker host and port, and subscriber credentials. brokerPort is a String, so building
 * a connection needs it converted to a number, and Integer.parseInt would throw
 * NumberFormatException on non-digit text.
 */
package com.elvonia.framwork.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MqttConfigInfo implements Serializable {

    @SerializedName("baseTopic")
    private String baseTopic;//订阅主题
    @SerializedName("brokerHost")
    private String brokerHost;//服务器地址
    @SerializedName("brokerPort")
    private String brokerPort;//服务器端口
    @SerializedName("subscriber")
    private String subscriber;//订阅用户名
    @SerializedName("subscriberPwd")
    private String subscriberPwd;//订阅密码
    @SerializedName("webBaseTopic")
    private String webBaseTopic;//web订阅主题

    public String getBaseTopic() {
        return baseTopic;
    }

    public void setBaseTopic(String baseTopic) {
        this.baseTopic = baseTopic;
    }

    public String getBrokerHost() {
        return brokerHost;
    }

    public void setBrokerHost(String brokerHost) {
        this.brokerHost = brokerHost;
    }

    public String getBrokerPort() {
        return brokerPort;
    }

    public void setBrokerPort(String brokerPort) {
        this.brokerPort = brokerPort;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    public String getSubscriberPwd() {
        return subscriberPwd;
    }

    public void setSubscriberPwd(String subscriberPwd) {
        this.subscriberPwd = subscriberPwd;
    }

    public String getWebBaseTopic() {
        return webBaseTopic;
    }

    public void setWebBaseTopic(String webBaseTopic) {
        this.webBaseTopic = webBaseTopic;
    }
}
