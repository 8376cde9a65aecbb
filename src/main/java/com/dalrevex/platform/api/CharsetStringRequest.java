/*
 * A Volley string request that decodes every response body as UTF-8. It does not follow the
 * charset named in the response headers.
 */
package com.dalrevex.platform.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class CharsetStringRequest extends StringRequest {
    public CharsetStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String str = null;
        try {
            str = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Cache metadata still comes from the response headers, so caching behaves as it does for
        // a plain StringRequest.
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }

}
