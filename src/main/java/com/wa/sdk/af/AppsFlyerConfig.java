/*
 * Holds a mutable static version label, which the AppsFlyer core overwrites during initialization.
 */
package com.wa.sdk.af;

public abstract class AppsFlyerConfig {
    public static String appsFlyerVersion = "APPSFLYER4.5.0";
}
