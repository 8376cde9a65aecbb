package com.dalrevex.platform.log;

import android.util.Log;

/**
 * The union SDK's log: every line goes to Android's log under one tag.
 */
public class UnionLog {

    public static final String TAG = "UnionSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
