package com.dalrevex.platform.core.itf;

/**
 * Answer of the exit confirmation dialog.
 */
public interface UnionSDKExitGameCallback {
    void exitSuc();

    void exitCancel();
}
