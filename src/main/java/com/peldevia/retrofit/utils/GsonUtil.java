/*
 * Wraps one shared Gson to map JSON text to beans or lists of them, and back.
 */
package com.peldevia.retrofit.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Parses the data part of an answer into beans.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        // TypeToken builds List<cls> at runtime, because a class literal cannot carry the element
        // type.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
