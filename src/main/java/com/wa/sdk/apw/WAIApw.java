package com.wa.sdk.apw;

import android.app.Activity;

/**
 * App wall component (module APW).
 */
public interface WAIApw {
    void showEntryFlowIcon(Activity activity);

    void hideEntryFlowIcon(Activity activity);
}
