package com.elvonia.framwork.http.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.Utils;
import com.elvonia.framwork.R;

import java.util.UUID;

/**
 * 阿里云 OSS 图片上传。endpoint、bucket 和密钥取自字符串资源 oss_*（the system property oss.endpoint, when set,
 * takes the endpoint's place, as app.host does for the backend）。
 * The object key is chosen by the caller (for example "android/usgk/" + getUUIDFileName()) and is
 * what callers send to the server afterwards. Callbacks are delivered on the main thread, so
 * callers may touch views and dialogs in them.
 */
public class OssImageUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OSS oss;
    private static String ossEndpoint;

    /**
     * The client for the oss_endpoint setting (the system property oss.endpoint, when set, takes its place).
     */
    private static synchronized OSS client() {
        Context context = Utils.getApp();
        String endpoint = System.getProperty("oss.endpoint", context.getString(R.string.oss_endpoint));
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            ossEndpoint = endpoint;
            oss = new OSSClient(context, endpoint,
                    new OSSPlainTextAKSKCredentialProvider(context.getString(R.string.oss_access_key_id),
                            context.getString(R.string.oss_access_key_secret)));
        }
        return oss;
    }

    /**
     * 随机文件名（32 位十六进制，不带扩展名）
     */
    public static String getUUIDFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 上传本地图片到 oss_bucket 的 key 处；progress 可为 null。
     */
    public static void uploadPic(String key, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                 OSSProgressCallback<PutObjectRequest> progress) {
        put(new PutObjectRequest(bucket(R.string.oss_bucket), key, localPath), callback, progress);
    }

    /**
     * 上传内存中的数据，例如 PNG 编码的签名图片。
     */
    public static void uploadPic(String key, byte[] bytes, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        put(new PutObjectRequest(bucket(R.string.oss_bucket), key, bytes), callback, null);
    }

    /**
     * 上链图片（key 形如 "blockChainImages/日期/哈希.png"）。
     */
    public static void uploadChainPic(String key, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                      OSSProgressCallback<PutObjectRequest> progress) {
        put(new PutObjectRequest(bucket(R.string.oss_bucket), key, localPath), callback, progress);
    }

    private static String bucket(int resId) {
        return Utils.getApp().getString(resId);
    }

    private static void put(PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                            OSSProgressCallback<PutObjectRequest> progress) {
        if (progress != null) {
            request.setProgressCallback(progress);
        }
        client().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                MAIN.post(() -> callback.onSuccess(req, result));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                MAIN.post(() -> callback.onFailure(req, clientException, serviceException));
            }
        });
    }
}
