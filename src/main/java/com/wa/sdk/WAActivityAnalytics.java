package com.wa.sdk;

/**
 * Activity analytics handle a common component gives back for an activity.
 */
public class WAActivityAnalytics {
}
