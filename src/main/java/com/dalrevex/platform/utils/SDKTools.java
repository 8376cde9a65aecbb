/*
 * Reads two kinds of configuration bundled with the app: manifest meta-data and asset files.
 */
package com.dalrevex.platform.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class SDKTools {

    /**
     * The application's meta-data value for key as text; "" when it is missing or can't be read.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.containsKey(key)) {
                // Appending "" turns any stored type into text. An integer 5 gives "5", and a key
                // stored with a null value gives "null" rather than "".
                return ai.metaData.get(key) + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The text (UTF-8) of a file in the app's assets.
     */
    public static String getAssetConfigs(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads 4096 bytes at a time until the end of the stream. The bytes are decoded only
            // after all of them are collected, so a character split across two chunks still
            // decodes correctly. A missing file throws an IOException to the caller.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
