package com.wa.sdk.pay;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.pay.model.WAPurchaseResult;

/**
 * Payment component (module PAY).
 */
public interface WAIPay {
    void initialize(Activity activity, WACallback<WAResult> callback);

    void payUI(Activity activity, String productId, String extras, WACallback<WAPurchaseResult> callback);
}
