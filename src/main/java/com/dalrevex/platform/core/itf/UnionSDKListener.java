package com.dalrevex.platform.core.itf;

import com.dalrevex.platform.verify.UnionToken;

/**
 * Receives every result the union SDK reports; codes are those of UnionSDKStatue.
 */
public interface UnionSDKListener {
    void onResult(int code, String msg);

    void onAuthResult(UnionToken token);

    void onSwitchAccount();

    void onLogout();

    void onPurchaseResult(int code, String msg);
}
