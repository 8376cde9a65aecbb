/*
 * Sends the SDK's backend calls as JSON POSTs through one shared Volley queue. Each public method
 * merges the caller's map with common fields from ParameterMap, serializes it with GsonUtil and
 * hands it to toPost with a fixed path. commPolicy merges ParameterMap's policy fields instead,
 * and onPay takes its path from the caller. toPost reads the config and activity from
 * UnionChannelSDK, so both must be set before the first request. Results come back through the
 * JsonCallback's onSuccess or onFailure.
 */
package com.dalrevex.platform.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.net.http.URLConstant;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.net.http.callback.StringCallback;
import com.dalrevex.platform.utils.ParameterMap;

import java.util.Map;

public class APIManager {
    private static APIManager instance;
    /**
     * Created by toPost on the first request and reused for every later one. It is built from
     * whichever activity the SDK held at that moment.
     */
    private RequestQueue queue;

    public static APIManager getInstance() {
        if (instance == null) {
            synchronized (APIManager.class) {
                if (instance == null) {
                    instance = new APIManager();
                }
            }
        }
        return instance;
    }

    public void init(Map<String, Object> map, JsonCallback jsonCallback) {
        // putAll writes into the caller's own map. A caller key that also appears in the common
        // parameters is replaced by the common value.
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/comm/init", GsonUtil.GsonString(map), jsonCallback);
    }

    public void commPolicy(Map<String, Object> map, JsonCallback jsonCallback) {
        // Unlike the other endpoints, policy requests merge ParameterMap's policy set rather than
        // the general parameter map.
        map.putAll(ParameterMap.getInstance().getCommPolicy());
        toPost("/comm/policy", GsonUtil.GsonString(map), jsonCallback);
    }

    public void deliverNotify(Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/deliver/notify", GsonUtil.GsonString(map), jsonCallback);
    }

    public void getToken(Map<String, Object> map, final JsonCallback jsonCallback) {
        Log.d("TAG", "getToken: ");
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/user/login", GsonUtil.GsonString(map), jsonCallback);
    }

    public void getToken2(Context context, Map<String, Object> map, StringCallback stringCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
    }

    public void onPayOrder(Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/order/dopay", GsonUtil.GsonString(map), jsonCallback);
    }

    /**
     * The caller's path is joined to the base URL exactly as the fixed paths are. Those fixed
     * paths all begin with "/".
     */
    public void onPay(String path, Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost(path, GsonUtil.GsonString(map), jsonCallback);
    }

    public void report(Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/role/report", GsonUtil.GsonString(map), jsonCallback);
    }

    public void getChannelToken(Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/user/token", GsonUtil.GsonString(map), jsonCallback);
    }

    public void userPlayCheck(Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/user/playCheck", GsonUtil.GsonString(map), jsonCallback);
    }

    public void heartBeat(Map<String, Object> map, JsonCallback jsonCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
        toPost("/antiaddiction/heartBeat", GsonUtil.GsonString(map), jsonCallback);
    }


    public void getChannelToken2(Context context, Map<String, Object> map, StringCallback stringCallback) {
        map.putAll(ParameterMap.getInstance().getParameterMap());
    }

    /**
     * The URL is URLConstant.URL_DEV plus the path when the config env is exactly "dev", and the
     * configured base URL plus the path otherwise. For example, env "dev" with "/user/login" posts
     * to URL_DEV + "/user/login".
     */
    private void toPost(String url, String params, final JsonCallback callback) {

        String baseUrl = UnionChannelSDK.getInstance().getConfig().getUnionBaseUrl();
        String env = UnionChannelSDK.getInstance().getConfig().getUnionEnv();


        // One Volley queue, built from the SDK's activity on the first call, serves every request.
        if (queue == null) {
            queue = Volley.newRequestQueue(UnionChannelSDK.getInstance().getActivity());
        }
        UnionLog.d(env.equals("dev") ? URLConstant.URL_DEV + url : baseUrl + url);
        UnionLog.d(params);
        CharsetStringRequest request = new CharsetStringRequest(Request.Method.POST, env.equals("dev") ? URLConstant.URL_DEV + url : baseUrl + url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        UnionLog.d("返回参数=》" + response);
                        try {
                            // bindData converts the raw text into the callback's result. If that
                            // conversion or onSuccess throws, onFailure is called with null, so
                            // failure handlers get a null error in this case.
                            callback.onSuccess(callback.bindData(response));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(null);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors, timeouts and HTTP error statuses arrive here with Volley's error
                // object.
                callback.onFailure(volleyError);
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON string built by the public methods is sent as the raw body, not as form
                // parameters.
                return params.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The first attempt waits 30 seconds. On a retry Volley adds timeout × multiplier to the
        // timeout, so the single retry waits 60 seconds. About 90 seconds can pass before
        // onFailure.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                30000, //超时时间（毫秒）
                1, //最大重试次数
                1.0f); //退避乘数

        request.setRetryPolicy(policy);
        queue.add(request);
    }

}
