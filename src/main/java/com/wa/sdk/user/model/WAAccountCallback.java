/*
 * Listener for three account changes: a changed login, a binding outcome with its success flag,
 * and real-name certification results.
 */
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

/**
 * Changes made in the account manager.
 */
public interface WAAccountCallback {
    void onLoginAccountChanged(WALoginResult result);

    void onBoundAccountChanged(boolean bindingSuccess, WABindResult result);

    void onRealNameAuthChanged(WAResult<WACertificationInfo> result);
}
