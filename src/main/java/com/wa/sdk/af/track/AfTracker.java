package com.wa.sdk.af.track;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.wa.sdk.af.AfSdkConstants;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.WAUtil;

/**
 * Sets up AppsFlyerLib. It never calls start(): that is where AppsFlyer contacts its servers.
 */
public class AfTracker {
    private static final AfTracker INSTANCE = new AfTracker();

    private AfTracker() {
    }

    public static AfTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes AppsFlyerLib with the dev key from the manifest meta-data (empty when absent).
     */
    public void init(Context context) {
        String devKey = WAUtil.getMataDataFromManifest(context, AfSdkConstants.META_DEV_KEY);
        AppsFlyerLib.getInstance().init(devKey == null ? "" : devKey, null, context);
        LogUtil.d(AfSdkConstants.sdkTag, "AppsFlyerLib init");
    }

    public void setDebugMode(boolean debug) {
        AppsFlyerLib.getInstance().setDebugLog(debug);
    }
}
