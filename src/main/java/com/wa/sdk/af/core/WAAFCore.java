/*
 * Starts the AppsFlyer tracking component. It first overwrites the shared version label and
 * derives the log tag from it. It then sets up the tracker singleton with the application context
 * and the SDK-wide debug flag. Last, it asks an optional HUAWEI_HMS core component for an
 * advertising ID and passes that ID to AppsFlyerLib as OAID data through an asynchronous callback.
 */
package com.wa.sdk.af.core;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.wa.sdk.af.AfSdkConstants;
import com.wa.sdk.af.AppsFlyerConfig;
import com.wa.sdk.af.track.AfTracker;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WAICore;
import com.wa.sdk.core.WASdkProperties;

public class WAAFCore extends WAICore {

    @Override
    public void initialize(Activity activity) {
        AppsFlyerConfig.appsFlyerVersion = "4.5.0_APPSFLYER4.5.0";
        // This must follow the version assignment, so the tag becomes "WASDK_4.5.0_APPSFLYER4.5.0"
        // and not the default label.
        AfSdkConstants.sdkTag = "WASDK_" + AppsFlyerConfig.appsFlyerVersion;
        AfTracker.getInstance().init(activity.getApplicationContext());
        AfTracker.getInstance().setDebugMode(WASdkProperties.getInstance().isDebugMode());

        // This is null when no HMS core is available, and initialization then ends without setting
        // any OAID.
        WAICore hmsCore = (WAICore) WAComponentFactory.createComponent("HUAWEI_HMS", "CORE");
        if (hmsCore != null) {
            hmsCore.getHWAdvertisingId(activity, new WACallback<String>() {
                @Override
                public void onSuccess(int code, String msg, String dataString) {
                    LogUtil.d(AfSdkConstants.sdkTag, " AppsFlyerLib.getInstance().setOaidData=" + dataString);
                    AppsFlyerLib.getInstance().setOaidData(dataString);
                    Log.d("WASDK", "AppsFlyer setOaidData success. " + dataString);
                }

                @Override
                public void onCancel() {
                    Log.d("WASDK", "AppsFlyer setOaidData cancel.");
                }

                @Override
                public void onError(int code, String msg, String dataString, Throwable throwable) {
                    Log.d("WASDK", "AppsFlyer setOaidData error. code: " + code +
                            " msg:" + msg + " result:" + dataString + " throwable:" + throwable);
                }
            });
        }
    }
    /**
     * Forwards to the same tracker singleton that initialize configures.
     */
    @Override
    public void setDebugMode(boolean enabled) {
        AfTracker.getInstance().setDebugMode(enabled);
    }


}
