/*
 * Callback that receives each MQTT message as its topic and decoded text payload.
 */
package com.elvonia.framwork.mqtt;

/**
 * 消息监听
 */
public interface MqttMsgListener {
    void handleMessage(String topic, String msg);
}
