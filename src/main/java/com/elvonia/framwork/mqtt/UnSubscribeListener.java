/*
 * Callback for unsubscribe results: success gets one topic, failure the whole token.
 */
package com.elvonia.framwork.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface UnSubscribeListener {

    void unSubscribeSuccess(String topic);

    void unSubscribeFail(IMqttToken iMqttToken, Throwable throwable);


}
