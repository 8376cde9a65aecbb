package com.wa.sdk.user.model;

/**
 * A signed-in account: its user id and session token.
 */
public class WALoginResult {
    private final String userId;
    private final String token;

    public WALoginResult(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
