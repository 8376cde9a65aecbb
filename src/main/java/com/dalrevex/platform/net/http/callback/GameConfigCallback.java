package com.dalrevex.platform.net.http.callback;

import com.dalrevex.platform.model.GameConfig;

/**
 * Receives the game policy answer of /comm/policy.
 */
public interface GameConfigCallback {
    void onSuccess(GameConfig config);
}
