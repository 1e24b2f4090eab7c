package com.elvonia.framwork.face.utils;

import com.google.gson.Gson;

/**
 * One shared Gson. fromJson throws on malformed input, so callers catch it.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
