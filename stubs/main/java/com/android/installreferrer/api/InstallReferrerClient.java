/*
 * Stand-in for Google Play's Install Referrer client (com.android.installreferrer, published only on
 * Google's own Maven repository, which this build does not reach). The real AppsFlyer library links
 * against it when it initializes. There is no Play Store service here, so a connection always
 * finishes with SERVICE_UNAVAILABLE and no referrer can be read.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {

    /** Response codes of the connection. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_UNAVAILABLE = 1;

        private InstallReferrerResponse() {
        }
    }

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Never ready: the connection to the Play Store service cannot be made.
     */
    public boolean isReady() {
        return false;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("Install referrer service unavailable");
    }

    /** Builds the client. */
    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
