/*
 * Process-wide singleton that hands out one MutableLiveData per string key, creating it on first
 * request so later callers with the same key share it.
 */
package com.elvonia.framwork.other;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    private Map<String, MutableLiveData> liveDataMap = new HashMap<>();

    private static final LiveDataBus INSTANCE=new LiveDataBus();

    private LiveDataBus() {

    }

    public static LiveDataBus getInstance(){
        return INSTANCE;
    }

    public MutableLiveData<Object> get(String key) {
        return get(key, Object.class);
    }

    /**
     * clazz only fixes the generic type and is never checked against the stored object.
     */
    public <T> MutableLiveData<T> get(String key, Class<T> clazz) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new MutableLiveData<T>());
        }
        return liveDataMap.get(key);
    }
}
