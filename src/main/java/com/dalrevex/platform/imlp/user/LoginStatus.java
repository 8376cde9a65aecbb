package com.dalrevex.platform.imlp.user;

import com.dalrevex.platform.verify.UnionToken;

/**
 * Told when the union login has filled the token.
 */
public interface LoginStatus {
    void onSuccess(UnionToken token);
}
