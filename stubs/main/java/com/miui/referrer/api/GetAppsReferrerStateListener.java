/*
 * Stand-in for Xiaomi's GetApps install referrer library (see GetAppsReferrerClient): the listener
 * of a connection to the referrer service.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
