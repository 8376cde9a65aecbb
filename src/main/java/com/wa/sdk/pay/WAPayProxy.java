package com.wa.sdk.pay;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.pay.model.WAPurchaseResult;

/**
 * [pay] Payment proxy, served by the WINGA PAY component.
 */
public final class WAPayProxy {

    public static void initialize(Activity activity, WACallback<WAResult> callback) {
        WAIPay pay = (WAIPay) WAComponentFactory.createComponent("WINGA", "PAY");
        if (pay == null) {
            if (callback != null) {
                callback.onError(-102, "Pay api not supported : load api failed", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "WAPayProxy--WA pay not supported");
            return;
        }
        pay.initialize(activity, callback);
    }

    /**
     * Pay with the platform's payment UI.
     * @param productId product id of the platform
     * @param extras extra info passed through to the payment
     */
    public static void payUI(Activity activity, String productId, String extras, WACallback<WAPurchaseResult> callback) {
        WAIPay pay = (WAIPay) WAComponentFactory.createComponent("WINGA", "PAY");
        if (pay == null) {
            if (callback != null) {
                callback.onError(-102, "Pay api not supported : load api failed", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "WAPayProxy--WA pay not supported");
            return;
        }
        pay.payUI(activity, productId, extras, callback);
    }
}
