package com.wa.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wa.sdk.common.utils.LogUtil;

/**
 * Network state of the SDK.
 */
public class WANetworkManager {
    private static final WANetworkManager INSTANCE = new WANetworkManager();

    private WANetworkManager() {
    }

    public static WANetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the network state the SDK starts with.
     */
    public void initialized(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        LogUtil.i("WA_INTERFACE_4.5.0", "network connected:" + (info != null && info.isConnected()));
    }
}
