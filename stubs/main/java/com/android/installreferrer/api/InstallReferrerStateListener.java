/*
 * Stand-in for Google Play's Install Referrer library (see InstallReferrerClient): the listener of
 * a connection to the referrer service.
 */
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
