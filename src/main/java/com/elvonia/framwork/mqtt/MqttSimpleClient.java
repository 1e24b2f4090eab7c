/*
 * Keeps one process-wide MQTT connection over Paho's asynchronous client and turns incoming
 * messages into EventBus events. init builds a tcp URL from the config, initMqtt wires the
 * message, subscribe and unsubscribe listeners, and initBuilder sets the connect options and
 * starts the connection, so init must run before subscribe, unSubscribe or getStatusMap are of
 * use. On every completed connect the client resubscribes to all topics in statusMap plus
 * baseTopic. Each arriving message goes through iMqttMessageListener to msgListener, which updates
 * statusMap and posts an EventSZTMsg. statusMap is shared by the listeners and the connect
 * callback, and maps each topic to whether it is receiving and when its last message arrived.
 */
package com.elvonia.framwork.mqtt;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.zalmetor.uxgk.utils.Logger;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.http.response.EventSZTMsg;
import com.elvonia.framwork.http.response.MqttConfigInfo;
import com.elvonia.framwork.other.ToolsUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttSimpleClient {
    /**
     * Single shared instance, created lazily by get() while it holds the class lock.
     */
    private static volatile MqttSimpleClient mqttSimpleClient;
    private MqttConnectOptions connectOption;
    /**
     * QoS level used for every subscription; 0 is MQTT at-most-once delivery, so messages missed
     * while offline are not resent.
     */
    private static final int QOS_REPEAT = 0;
    /**
     * Keep-alive ping interval in seconds, passed to the connect options.
     */
    private static final int KEEP_ALIVE_INTERVAL = 60;
    /**
     * Connection timeout in seconds, passed to the connect options.
     */
    private static final int CONNECT_TIME_OUT = 40;
    private MqttAsyncClient mqttClient;
    private MqttMsgListener msgListener;
    private SubscribeListener subscribeListener;

    /**
     * Topic whose messages handleMessage parses as JSON; init replaces this default with the
     * configured base topic, and connectComplete always adds it to the resubscribe list.
     */
    private String baseTopic = "add_or_del_topic";

    /**
     * isInit turns true once a connect has been issued without an exception, not when the connect
     * succeeds; isConnect follows the connect callbacks and the connect failure listener.
     */
    private boolean isInit = false, isConnect = false;

    /**
     * Passed as the user context of every connect call and never assigned, so it stays null.
     */
    private Object userContext = null;

    /**
     * Maps each topic to a receiving flag and the time of its last message in milliseconds, or -1
     * when none has arrived since the last subscribe result. It stays null until initBuilder runs.
     */
    private Map<String, Pair<Boolean, Long>> statusMap;
    private UnSubscribeListener unSubscribeListener;


    /**
     * Takes the class lock on every call, so only one instance is ever created even with
     * concurrent callers.
     */
    public static MqttSimpleClient get() {
        synchronized (MqttSimpleClient.class) {
            initMqttSimpleClient();
            return mqttSimpleClient;
        }
    }

    private static void initMqttSimpleClient() {
        if (mqttSimpleClient == null) {
            mqttSimpleClient = new MqttSimpleClient();
        }
    }

    public void init(MqttConfigInfo mqttConfigInfo) {
        String brokerHost = mqttConfigInfo.getBrokerHost();
        String brokerPort = mqttConfigInfo.getBrokerPort();

        String subscriber = mqttConfigInfo.getSubscriber();
        String subscriberPwd = mqttConfigInfo.getSubscriberPwd();
        baseTopic = mqttConfigInfo.getBaseTopic();
        initMqtt(
                "tcp://".concat(brokerHost).concat(":").concat(brokerPort),
                subscriber,
                subscriberPwd
        );
    }


    // 构建连接需要的参数
    public void initMqtt(String serverUrl, String userName, String password) {
        // The value from ToolsUtils.getUUID becomes the client id passed to the MqttAsyncClient
        // constructor.
        String androidID = ToolsUtils.getUUID(AppApplication.appApplication);
        initBuilder(
                new MqttSimpleClient.Builder()
                        .setServerUrl(serverUrl)
                        .setUserName(userName)
                        .setPassword(password)
                        .setClientId(androidID)
                        .setMsgListener(new MqttMsgListener() {
                            @Override
                            public void handleMessage(String topic, String msg) {
                                // Marks the topic as receiving and stamps the arrival time before
                                // any parsing, so the status updates even when the JSON below
                                // fails.
                                statusMap.put(topic, new Pair<Boolean, Long>(true, System.currentTimeMillis()));//接收到消息后 topic,是否正在接收，接收到消息的时间戳
                                String log = "topic：" + topic;
                                log = log.concat("接收到数据");
                                Logger.i(log);
                                try {

                                    // Base-topic messages must be JSON with asset_num, percent,
                                    // topic and type. A missing key or bad JSON throws
                                    // JSONException, which is caught and printed, so no event is
                                    // posted for that message.
                                    if (baseTopic.equals(topic)) {
                                        JSONObject object = new JSONObject(msg);
                                        EventSZTMsg eventResult = new EventSZTMsg();
                                        eventResult.setMsgSource("home");
                                        eventResult.setAsset_num(object.getString("asset_num"));
                                        eventResult.setPercent(object.getString("percent"));
                                        // For base-topic events the topic field comes from the
                                        // JSON body, not from the MQTT topic the message arrived
                                        // on.
                                        eventResult.setTopic(object.getString("topic"));
                                        eventResult.setType(object.getInt("type"));
                                        eventResult.setData(msg);
                                        EventBus.getDefault().post(eventResult);
                                    } else {
                                        // Any other topic is posted unparsed, tagged "other", and
                                        // carries the real MQTT topic.
                                        EventSZTMsg eventResult = new EventSZTMsg();
                                        eventResult.setMsgSource("other");
                                        eventResult.setData(msg);
                                        eventResult.setTopic(topic);
                                        EventBus.getDefault().post(eventResult);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setSubscribeListener(new SubscribeListener() {
                            @Override
                            public void subscribeSuccess(IMqttToken iMqttToken) {
                                String msg = "订阅成功：";
                                // The log text grows per topic and is printed on each pass: topics
                                // a and b log the prefix with "a，", then with "a，b，", and after
                                // the loop the full line with its suffix.
                                for (String item : iMqttToken.getTopics()) {
                                    msg = msg.concat(item).concat("，");
                                    // -1 marks a topic that is subscribed but has not received a
                                    // message yet.
                                    statusMap.put(item, new Pair<Boolean, Long>(true, -1L));
                                    Logger.i(msg);
                                }
                                msg = msg.concat("开始接收到数据");
                                Logger.i(msg);
                            }

                            @Override
                            public void subscribeFail(IMqttToken iMqttToken, Throwable throwable) {
                                String msg = "订阅失败";
                                msg += Arrays.toString(iMqttToken.getTopics());
                                for (String item : iMqttToken.getTopics()) {
                                    // Failed topics stay in statusMap with false, so
                                    // connectComplete still retries them on the next connect.
                                    statusMap.put(item, new Pair<Boolean, Long>(false, -1L));
                                }
                                Logger.i(msg);
                            }
                        })
                        .setUnSubscribeListener(new UnSubscribeListener() {
                            @Override
                            public void unSubscribeSuccess(String topic) {
                                String msg = "取消订阅成功：" + topic;
                                // Removing the topic also stops connectComplete from resubscribing
                                // it after a reconnect.
                                statusMap.remove(topic);
                                Logger.i(msg);

                            }

                            @Override
                            public void unSubscribeFail(IMqttToken iMqttToken, Throwable throwable) {
                            }
                        })
        );

    }


    /**
     * Recreates statusMap, so earlier topic status is dropped and only baseTopic is subscribed on
     * the first connect. Automatic reconnect is on, so connectionLost leaves recovery to Paho.
     * With a clean session the broker forgets subscriptions on disconnect, which is why
     * connectComplete resubscribes them. A null password throws NullPointerException at
     * toCharArray.
     */
    private void initBuilder(MqttSimpleClient.Builder builder) {
        statusMap = new ConcurrentHashMap<>();
        this.msgListener = builder.mqttMsgListener;
        this.subscribeListener = builder.subscribeListener;
        this.unSubscribeListener = builder.unSubscribeListener;
        connectOption = new MqttConnectOptions();
        connectOption.setAutomaticReconnect(true);
        connectOption.setCleanSession(true);
        connectOption.setUserName(builder.userName);
        connectOption.setPassword(builder.password.toCharArray());
        connectOption.setConnectionTimeout(CONNECT_TIME_OUT);
        connectOption.setKeepAliveInterval(KEEP_ALIVE_INTERVAL);
        connect(builder.serverUrl, builder.clientId);
    }

    //创建Mqtt 连接
    private void connect(String host, String subClientId) {
        try {
            // MemoryPersistence keeps in-flight message state only in memory. The callback is set
            // before connect, so the first connectComplete is not missed.
            mqttClient = new MqttAsyncClient(host, subClientId, new MemoryPersistence());

            mqttClient.setCallback(mqttCallbackExtended);
            mqttClient.connect(connectOption, userContext, iMqttActionListener);
            // Reached only if neither the constructor nor connect threw. Success of the connection
            // itself is reported later, through connectComplete or iMqttActionListener.onFailure.
            isInit = true;
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the live concurrent map, not a copy, so callers see the listeners' updates; it is
     * null before init.
     */
    public Map<String, Pair<Boolean, Long>> getStatusMap() {
        return statusMap;
    }


    /**
     * Non-static inner class, so it is created through an outer instance, and initMqtt uses this
     * one. initBuilder reads its fields directly, and any setter not called leaves its field null.
     */
    public class Builder {
        private String userName;
        private String serverUrl;
        private String password;
        private String clientId;
        private MqttMsgListener mqttMsgListener;
        private SubscribeListener subscribeListener;
        private UnSubscribeListener unSubscribeListener;

        public MqttSimpleClient.Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public MqttSimpleClient.Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public MqttSimpleClient.Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public MqttSimpleClient.Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public MqttSimpleClient.Builder setMsgListener(MqttMsgListener mqttMsgListener) {
            this.mqttMsgListener = mqttMsgListener;
            return this;
        }


        public MqttSimpleClient.Builder setSubscribeListener(SubscribeListener subscribeListener) {
            this.subscribeListener = subscribeListener;
            return this;
        }

        public MqttSimpleClient.Builder setUnSubscribeListener(UnSubscribeListener unSubscribeListener) {
            this.unSubscribeListener = unSubscribeListener;
            return this;
        }
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isConnect() {
        return isConnect;
    }

    //重连
    public void reConnect() {
        // Acts only when a client and options exist and the client is not connected. Each failure
        // calls reConnect again at once, so attempts repeat back to back until one succeeds or the
        // client is connected.
        if (mqttClient != null && !mqttClient.isConnected() && connectOption != null) {
            try {
                mqttClient.connect(connectOption, userContext, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {

                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        reConnect();
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回调
     */

    private MqttCallbackExtended mqttCallbackExtended = new MqttCallbackExtended() {
        // Runs after the first connect and after each automatic reconnect. It resubscribes every
        // topic in statusMap plus baseTopic, adding baseTopic only once, because the clean session
        // has dropped them on the broker.
        @Override
        public void connectComplete(boolean b, String s) {
            isConnect = true;
            List<String> allTopics = new ArrayList<>(statusMap.keySet());
            if (!allTopics.contains(baseTopic)) {
                allTopics.add(baseTopic);
            }
            subscribe(allTopics.toArray(new String[allTopics.size()]));
        }

        @Override
        public void connectionLost(Throwable throwable) {
            isConnect = false;
            // initBuilder turns automatic reconnect on, so this branch is skipped and Paho
            // reconnects itself. reConnect runs only if the options are missing or automatic
            // reconnect is off.
            if (connectOption == null || !connectOption.isAutomaticReconnect()) {
                reConnect();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
            // Only logs. Messages on topics subscribed through subscribe() go to
            // iMqttMessageListener, because Paho hands them to the per-subscription listener.
            android.util.Log.i(MqttCallbackExtended.class.getSimpleName(), "话题：" + topic + "：" + new String(mqttMessage.getPayload()));

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }
    };

    /**
     * 解压缩
     *
     * @param data gzip 压缩的数据
     * @return 返回解压缩后的数据
     */
    public static String uncompress(byte[] data) {
        // Null or empty input yields an empty string without decoding.
        if (data == null || data.length == 0) {
            return "";
        }
        String result = "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Reads 256 bytes at a time until read returns -1. A decoding error is printed, and
        // whatever was decoded before it is still returned, possibly nothing.
        try {
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bytes become text using the platform default charset.
        result = new String(out.toByteArray());
        return result;
    }

    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            // Handles a failure of the first connect issued by connect() and retries through the
            // singleton's reConnect.
            isConnect = false;
            MqttSimpleClient.get().reConnect();//如果连接失败自动重连
        }
    };


    //订阅消息，分发出去
    private IMqttMessageListener iMqttMessageListener = new IMqttMessageListener() {
        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
            // With no msgListener set, the message is dropped. The payload is decoded with the
            // platform default charset before it is forwarded.
            if (msgListener != null) {
                String msg = new String(mqttMessage.getPayload());
                String log = "话题：" + topic + ",接收的消息：" + msg;

                Log.i("MqttCallbackExtended", log);
                msgListener.handleMessage(topic, msg);
            }
        }
    };


    public void subscribe(String[] topics) {
        // Null and empty-string entries are filtered out; nothing happens if none remain.
        if (topics == null || topics.length <= 0) {
            return;
        }

        List<String> nvTopics = new ArrayList<>();
        for (int i = 0; i < topics.length; i++) {
            if (!TextUtils.isEmpty(topics[i])) {
                nvTopics.add(topics[i]);
            }
        }
        if (nvTopics.size() == 0) {
            return;
        }

        try {
            String[] cTopics = nvTopics.toArray(new String[nvTopics.size()]);
            // Requests are sent only while connected. Offline, the call does nothing and the
            // topics are not stored, so connectComplete picks them up only if statusMap already
            // holds them.
            if (mqttClient != null && mqttClient.isConnected()) {
                int[] qosArr = new int[cTopics.length];
                IMqttMessageListener[] listeners = new IMqttMessageListener[cTopics.length];
                // Each topic gets QoS 0 and the same shared message listener; the results arrive
                // at mqttSubListener.
                for (int i = 0; i < cTopics.length; i++) {
                    qosArr[i] = QOS_REPEAT;
                    listeners[i] = iMqttMessageListener;
                }
                mqttClient.subscribe(cTopics, qosArr, null, mqttSubListener, listeners);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    /**
     * Filters null and empty topics the same way subscribe does. The unsubscribe is sent only
     * while connected, and statusMap entries go away only when the broker confirms through
     * mqttUnsubListener.
     */
    public void unSubscribe(String[] topics, boolean isDeletLocal) {
        if (topics == null || topics.length <= 0) {
            return;
        }

        List<String> nvTopics = new ArrayList<>();

        for (int i = 0; i < topics.length; i++) {
            if (!TextUtils.isEmpty(topics[i])) {
                nvTopics.add(topics[i]);
                if (isDeletLocal) {
                    MqttSimpleClient.get().deleteTopic(topics[i]);
                }
            }
        }


        if (nvTopics.size() == 0) {
            return;
        }
        try {
            if (mqttClient != null && mqttClient.isConnected()) {
                mqttClient.unsubscribe(nvTopics.toArray(new String[nvTopics.size()]), null, mqttUnsubListener);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void deleteTopic(String topic) {
    }

    /**
     * Forwards the subscribe result, with all its topics, to subscribeListener, which updates
     * statusMap.
     */
    private IMqttActionListener mqttSubListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            if (subscribeListener != null) {
                subscribeListener.subscribeSuccess(iMqttToken);
            }
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            if (subscribeListener != null) {
                subscribeListener.subscribeFail(iMqttToken, throwable);
            }
        }
    };

    /**
     * On success it reports each topic separately, so unSubscribeSuccess can remove it from
     * statusMap; a failure passes the whole token.
     */
    private IMqttActionListener mqttUnsubListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            if (unSubscribeListener != null) {
                for (String topic : iMqttToken.getTopics()) {
                    unSubscribeListener.unSubscribeSuccess(topic);
                }
            }
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            if (unSubscribeListener != null) {
                unSubscribeListener.unSubscribeFail(iMqttToken, throwable);
            }
        }
    };


    /**
     * Disconnects, closes and drops the client, then clears both flags. If disconnect or close
     * throws, the client and the flags stay as they were. statusMap is kept until the next init
     * replaces it.
     */
    public void destroy() {
        try {
            if (mqttClient != null) {
                mqttClient.disconnect();
                mqttClient.close();
                mqttClient = null;
                isInit = false;
                isConnect = false;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
