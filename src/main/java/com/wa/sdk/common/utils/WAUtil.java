package com.wa.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK helpers.
 */
public class WAUtil {
    private WAUtil() {
    }

    /**
     * Reads an application meta-data value of the manifest as text; null when it is absent.
     */
    public static String getMataDataFromManifest(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("WA_INTERFACE_4.5.0", "read meta data " + key + " failed: " + e);
            return null;
        }
    }

    /**
     * Wraps a login extra with the platform it is meant for, as JSON {"plaf":..., "extra":...},
     * for a component class that serves several platforms.
     */
    public static String extraWrapper(String plaf, String extra) {
        try {
            JSONObject json = new JSONObject();
            json.put("plaf", plaf);
            json.put("extra", extra == null ? "" : extra);
            return json.toString();
        } catch (JSONException e) {
            return extra;
        }
    }
}
