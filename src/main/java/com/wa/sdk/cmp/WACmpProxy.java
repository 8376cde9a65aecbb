/*
 * Opens the consent preferences screen through the WINGA/CMP component, and only logs an error
 * when that component is missing.
 */
package com.wa.sdk.cmp;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

public class WACmpProxy {

    public static void showConsentPreferences(FragmentActivity activity) {
        // waCmp() runs twice when the component exists; when it is absent, waCmp() runs once and
        // logs once.
        if (waCmp() != null)  {
            waCmp().showPreferences(activity);
        }
    }

    private static WAICmp waCmp() {
        WAICmp waCmp = (WAICmp) WAComponentFactory.createComponent("WINGA", "CMP");
        if (waCmp == null) LogUtil.e("WA_INTERFACE_4.5.0", "Not Support CMP module in CHANNEL_WA");
        return waCmp;
    }
}
