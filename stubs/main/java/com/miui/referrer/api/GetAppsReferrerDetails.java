/*
 * Stand-in for Xiaomi's GetApps install referrer library (see GetAppsReferrerClient): the referrer
 * details type. None is ever made here, as the referrer service is never reachable.
 */
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    private GetAppsReferrerDetails() {
    }
}
