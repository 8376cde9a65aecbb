package com.dalrevex.platform.net.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of a JSON request. bindData parses the answer into T, the type argument the
 * (anonymous) subclass gives.
 */
public abstract class JsonCallback<T> {

    public abstract void onSuccess(T result);

    /**
     * e is null when the answer could not be parsed or onSuccess threw.
     */
    public abstract void onFailure(Exception e);

    public T bindData(String response) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response, type);
    }
}
