package com.wa.sdk.core;

import android.app.Activity;
import android.content.Context;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

/**
 * Core component (module CORE). Every method does nothing by default (getters give null); a
 * platform overrides what it serves.
 */
public abstract class WAICore {

    public void initialize(Activity activity) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void loadParameterAsync(Context context, WACallback<Void> callback) {
    }

    public String getClientId(Context context) {
        return null;
    }

    public String getPrivacyUpdateTime(Context context) {
        return null;
    }

    public String getPrivacyUrl(Context context) {
        return null;
    }

    public void showPrivacyUI(Context context, WACallback<WAResult> callback) {
    }

    public void showOpenUrl(Context context, WACallback<WAResult> callback) {
    }

    public void reportInstallCampaign(Context context) {
    }

    public void destroy(Context context) {
    }

    public void exitGame(Activity activity, WACallback<WAResult> callback) {
    }

    public void openReview(Activity activity, WACallback<Boolean> callback) {
    }

    public void getHWAdvertisingId(Activity activity, WACallback<String> callback) {
    }
}
