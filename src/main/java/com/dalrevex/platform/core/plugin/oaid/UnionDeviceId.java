package com.dalrevex.platform.core.plugin.oaid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.dalrevex.platform.log.UnionLog;

/**
 * The device id sent with every union request: the Android id. Asking for an OAID is a switch
 * the game sets; no OAID provider is linked, so the Android id stays in use either way.
 */
public class UnionDeviceId {
    private static UnionDeviceId instance;
    private static boolean supportedRequestOAID;
    private String deviceId = "";

    public static void setSupportedRequestOAID(boolean supported) {
        supportedRequestOAID = supported;
    }

    public static UnionDeviceId getInstance() {
        if (instance == null) {
            instance = new UnionDeviceId();
        }
        return instance;
    }

    public void init(Application application) {
        readAndroidId(application);
    }

    /**
     * Reads the id again once the game's activity is up.
     */
    public static void register(Activity activity) {
        getInstance().readAndroidId(activity);
        if (supportedRequestOAID) {
            UnionLog.i("OAID requested, no provider: device id is the Android id");
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    private void readAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null) {
            deviceId = id;
        }
    }
}
