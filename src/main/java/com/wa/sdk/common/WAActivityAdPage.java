package com.wa.sdk.common;

/**
 * Activity ad page a common component gives back for an activity.
 */
public class WAActivityAdPage {
}
