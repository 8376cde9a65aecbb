package com.wa.sdk.wa;

/**
 * Log tags of the WA screens.
 */
public class LogTags {
    public static String TAG = "WASDK";
}
