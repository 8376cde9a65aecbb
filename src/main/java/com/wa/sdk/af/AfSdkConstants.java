package com.wa.sdk.af;

/**
 * Shared values of the AppsFlyer component.
 */
public class AfSdkConstants {
    /**
     * Log tag; the AppsFlyer core sets it from the version label when it starts.
     */
    public static String sdkTag = "WASDK_" + AppsFlyerConfig.appsFlyerVersion;

    /**
     * Manifest meta-data key holding the AppsFlyer dev key.
     */
    public static final String META_DEV_KEY = "com.wa.sdk.AF_DEV_KEY";
}
