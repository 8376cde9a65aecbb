/*
 * Writes a boolean to the private preferences file FILE. apply() saves it in the background, so
 * the call returns before the write reaches disk.
 */
package com.dalrevex.platform.crash.crashutils;

import android.content.Context;

/**
 * The union SDK's shared preferences (file "union_sdk").
 */
public class SharePreUtil {
    private static final String FILE = "union_sdk";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
