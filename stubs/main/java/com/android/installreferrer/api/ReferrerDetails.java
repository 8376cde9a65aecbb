/*
 * Stand-in for Google Play's Install Referrer library (see InstallReferrerClient): the referrer
 * details type. None is ever made here, as the referrer service is never reachable.
 */
package com.android.installreferrer.api;

public class ReferrerDetails {
    private ReferrerDetails() {
    }
}
