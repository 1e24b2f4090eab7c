package com.peldevia.retrofit.interfaces;

/**
 * 请求失败回调. Called on the worker thread that made the request.
 */
public interface Error {
    void Error(Throwable error);
}
