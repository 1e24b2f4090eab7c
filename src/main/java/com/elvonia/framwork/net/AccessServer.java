package com.elvonia.framwork.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.peldevia.retrofit.BaseModel;
import com.elvonia.framwork.R;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.net.myinterface.Success;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts one action's form fields to the backend service that the sender's name says, at
 * {host}/{service}/{action}. The host is the host_url setting (the system property app.host, when set,
 * takes its place). The answer is the envelope {code, message, data}: code 1 hands data to
 * onSuccess(requestCode, data), any other code hands message to onFailure(requestCode, message), both on
 * the main thread; 406 and 408 are handled by {@link Success} and reach neither.
 */
public class AccessServer {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void sendPostData(String action, Map<String, String> params, ResponseListener listener, int requestCode) {
        sendPost("api", action, params, listener, requestCode);
    }

    public static void sendPostBussiness(String action, Map<String, String> params, ResponseListener listener, int requestCode) {
        sendPost("bussiness", action, params, listener, requestCode);
    }

    public static void sendNewApiPostData(String action, Map<String, String> params, ResponseListener listener, int requestCode) {
        sendPost("newapi", action, params, listener, requestCode);
    }

    public static void sendPostNewApi(String action, Map<String, String> params, ResponseListener listener, int requestCode) {
        sendPost("newapi", action, params, listener, requestCode);
    }

    public static void sendPostGuide(String action, Map<String, String> params, ResponseListener listener, int requestCode) {
        sendPost("guide", action, params, listener, requestCode);
    }

    public static void sendPost(String service, String action, Map<String, String> params, ResponseListener listener, int requestCode) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(getHost() + service + "/" + action).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> listener.onFailure(requestCode, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                HANDLER.post(() -> new Success() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (baseModel.status) {
                            listener.onSuccess(requestCode, baseModel.data);
                        } else {
                            listener.onFailure(requestCode, baseModel.message);
                        }
                    }
                }.Success(new BaseModel(body)));
            }
        });
    }

    /**
     * The backend's address, ending in "/".
     */
    public static String getHost() {
        String host = System.getProperty("app.host", Utils.getApp().getString(R.string.host_url));
        return host.endsWith("/") ? host : host + "/";
    }
}
