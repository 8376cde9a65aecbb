/*
 * Stand-in for Xiaomi's GetApps install referrer client (com.miui.referrer, not published on Maven
 * Central). The real AppsFlyer library links against it when it initializes. There is no GetApps
 * store here, so a connection always finishes with SERVICE_UNAVAILABLE and no referrer can be read.
 */
package com.miui.referrer.api;

import android.content.Context;

public class GetAppsReferrerClient {
    /** Response code of a connection that cannot be made (the same value as in Play's client). */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    /**
     * Never ready: the connection to the store service cannot be made.
     */
    public boolean isReady() {
        return false;
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service unavailable");
    }

    /** Static side of the client (a Kotlin companion in the real library). */
    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    /** Builds the client. */
    public static final class Builder {
        private Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
