package com.wa.sdk.common.model;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes activity results to the SDK part that started the activity with that request code.
 */
public class WACallbackManager {
    private static final WACallbackManager INSTANCE = new WACallbackManager();

    private final Map<Integer, CallbackImpl> mCallbacks = new HashMap<>();

    /**
     * Handles the result of one request code.
     */
    public interface CallbackImpl {
        void onActivityResult(int resultCode, Intent data);
    }

    private WACallbackManager() {
    }

    public static WACallbackManager getInstance() {
        return INSTANCE;
    }

    public void registerCallbackImpl(int requestCode, CallbackImpl callback) {
        mCallbacks.put(requestCode, callback);
    }

    /**
     * @return true when the request code was registered; its handler is then called once
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackImpl callback = mCallbacks.remove(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
