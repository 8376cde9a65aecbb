/*
 * Decides whether the channel splash is skipped, using the metadata value read through
 * UnionChannelSDK under the key Union_Splash_Status.
 */
package com.dalrevex.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrevex.platform.core.UnionChannelSDK;

public class ChannelHelp {
    public static boolean isSkipChannelSplash(Activity activity) {
        String value = UnionChannelSDK.getInstance().getMetaData(activity, "Union_Splash_Status");
        // An empty or missing value returns false, "skip" returns true, and any other value is
        // taken as a class name to launch.
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("skip")) {
                return true;
            } else {
                return startGameActivity(activity, value);
            }
        }
        return false;
    }

    /**
     * Starts the named class and finishes the current activity. Any failure, such as an unknown
     * class name, is swallowed and leaves the current activity open. The method returns false in
     * every case, so only "skip" makes isSkipChannelSplash return true.
     */
    private static boolean startGameActivity(Activity activity, String cls) {
        try {
            Class<?> aClass = Class.forName(cls);
            activity.startActivity(new Intent(activity, aClass));
            activity.finish();
        } catch (Exception ignored) {

        }
        return false;
    }
}
