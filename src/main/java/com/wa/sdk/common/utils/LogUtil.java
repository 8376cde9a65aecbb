package com.wa.sdk.common.utils;

import android.util.Log;

/**
 * SDK log lines through android.util.Log. Errors are always written; the other levels follow the
 * logcat switch.
 */
public class LogUtil {
    private static boolean sLogcatEnabled = true;

    private LogUtil() {
    }

    public static void setLogcatEnabled(boolean enabled) {
        sLogcatEnabled = enabled;
    }

    public static void v(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogcatEnabled) {
            Log.w(tag, msg);
        }
    }

    /**
     * Warning of one module of the SDK: the module name leads the message.
     */
    public static void w(String tag, String module, String msg) {
        w(tag, "[" + module + "] " + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
