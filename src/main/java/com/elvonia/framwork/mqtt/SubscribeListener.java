/*
 * Callback told whether a subscribe request succeeded, given the token with its topics.
 */
package com.elvonia.framwork.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface SubscribeListener {
    void subscribeSuccess(IMqttToken iMqttToken);

    void subscribeFail(IMqttToken iMqttToken, Throwable throwable);

}
