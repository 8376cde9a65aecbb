package com.wa.sdk.user.model;

/**
 * Outcome of the game review screen.
 */
public interface WAGameReviewCallback {
    void onReviewComplete();

    void onError(int code, String message);

    void onReject();

    void onOpenAiHelp();
}
