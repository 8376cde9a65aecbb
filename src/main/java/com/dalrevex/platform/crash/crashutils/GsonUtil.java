package com.dalrevex.platform.crash.crashutils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON through Gson: field names are the JSON keys.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The entries of a JSON object; empty text gives an empty map.
     */
    public static Map<String, Object> GsonToMaps(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
