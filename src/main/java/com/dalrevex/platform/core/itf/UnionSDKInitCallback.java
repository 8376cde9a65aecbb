package com.dalrevex.platform.core.itf;

/**
 * Told once the union server has accepted init; the channel plugin then starts its own SDK.
 */
public interface UnionSDKInitCallback {
    void initSuc();
}
