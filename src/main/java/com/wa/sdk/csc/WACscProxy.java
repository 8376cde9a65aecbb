package com.wa.sdk.csc;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

/**
 * [csc] Customer service proxy, served by the WINGA CSC component.
 */
public final class WACscProxy {

    /**
     * False when the CSC component is missing.
     */
    public static boolean isOpenAiHelp() {
        WAICsc csc = (WAICsc) WAComponentFactory.createComponent("WINGA", "CSC");
        if (csc == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Customer service module dose not supported");
            return false;
        }
        return csc.isOpenAiHelp();
    }

    public static void openAiHelpV2() {
        WAICsc csc = (WAICsc) WAComponentFactory.createComponent("WINGA", "CSC");
        if (csc == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Customer service module dose not supported");
            return;
        }
        csc.openAiHelpV2();
    }
}
