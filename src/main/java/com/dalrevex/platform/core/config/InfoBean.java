package com.dalrevex.platform.core.config;

/**
 * Plain server answer: a code (200 is success) and the id the server gave the request.
 */
public class InfoBean {
    private int code;
    private String requestId;

    public int getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }
}
