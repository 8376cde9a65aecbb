/*
 * Stand-in for the WINGA billing service (not rebuilt): every payment answers unpaid (onError)
 * unless a test sets it paid by code among the tests.
 */
package com.wa.sdk.stub.winga;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.pay.WAIPay;
import com.wa.sdk.pay.model.WAPurchaseResult;

public class WingaPay implements WAIPay {
    /**
     * Test switch: only test code sets it; payments then succeed (no price list here: amount 0).
     */
    public static boolean paid;

    @Override
    public void initialize(Activity activity, WACallback<WAResult> callback) {
        callback.onSuccess(200, "success", new WAResult());
    }

    @Override
    public void payUI(Activity activity, String productId, String extras, WACallback<WAPurchaseResult> callback) {
        LogUtil.i("WASDK_WINGA", "payUI productId:" + productId + " paid:" + paid);
        if (!paid) {
            callback.onError(-1, "Payment not completed", null, null);
            return;
        }
        callback.onSuccess(200, "Payment success", new WAPurchaseResult(productId, 0));
    }
}
