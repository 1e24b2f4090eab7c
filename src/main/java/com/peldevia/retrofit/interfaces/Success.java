/*
 * Callback handed the parsed BaseModel when a request has succeeded.
 */
package com.peldevia.retrofit.interfaces;

import com.peldevia.retrofit.BaseModel;

/**
 * 请求成功回调
 */
public interface Success {
    void Success(BaseModel baseModel);
}
