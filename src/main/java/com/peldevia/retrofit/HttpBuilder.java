/*
 * Streams the body of a single GET into a local file with OkHttp and reports through the three
 * optional callbacks set on the builder. The setters only store values and return this, so they
 * are chained before download(), which enqueues the call on the shared client and returns at once.
 * The response is copied in 8 KB chunks. Progress and the final success are posted to a
 * main-thread Handler, while every failure, network or HTTP status, goes straight to error.
 */
package com.peldevia.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.peldevia.retrofit.interfaces.Error;
import com.peldevia.retrofit.interfaces.Progress;
import com.peldevia.retrofit.interfaces.Success;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into the file set by path(). success and progress are called on the main thread,
 * error on the download thread.
 */
public class HttpBuilder {

    /**
     * One client for every builder, so all downloads share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private String path;
    private Success success;
    private Error error;
    private Progress progress;

    public HttpBuilder(String url) {
        this.url = url;
    }

    public HttpBuilder path(String path) {
        this.path = path;
        return this;
    }

    public HttpBuilder success(Success success) {
        this.success = success;
        return this;
    }

    public HttpBuilder error(Error error) {
        this.error = error;
        return this;
    }

    public HttpBuilder progress(Progress progress) {
        this.progress = progress;
        return this;
    }

    public void download() {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (error != null) error.Error(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status is turned into an IOException so that it reaches the same
                    // catch, and error, as a read or write failure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength(), done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is skipped when the length is unknown (contentLength
                            // returns -1) or zero; with total 20000, the first 8192-byte chunk
                            // posts 0.4096.
                            if (progress != null && total > 0) {
                                float fraction = (float) done / total;
                                handler.post(() -> progress.progress(fraction));
                            }
                        }
                    }
                    if (success != null) {
                        // Success is posted only after both streams are closed, and its model is
                        // built from a JSON text with code 1 and the file path as data.
                        BaseModel model = new BaseModel("{\"code\":1,\"data\":\"" + path + "\"}");
                        handler.post(() -> success.Success(model));
                    }
                } catch (IOException e) {
                    if (error != null) error.Error(e);
                }
            }
        });
    }
}
