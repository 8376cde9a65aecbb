/*
 * Shows or hides the app wall entry icon by fetching the WAAPW/APW component from the factory on
 * each call and delegating to it. If the component cannot be created, the call logs an error and
 * does nothing else.
 */
package com.wa.sdk.apw;

import android.app.Activity;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

public final class WAApwProxy {

    public static void showEntryFlowIcon(Activity activity) {

        // No instance is cached, so every call repeats this lookup.
        WAIApw waApw = (WAIApw) WAComponentFactory.createComponent("WAAPW", "APW");
        if (waApw == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "App wall module dose not supported");
            return;
        }

        waApw.showEntryFlowIcon(activity);
    }

    public static void hideEntryFlowIcon(Activity activity) {

        WAIApw waApw = (WAIApw) WAComponentFactory.createComponent("WAAPW", "APW");
        if (waApw == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "App wall module dose not supported");
            return;
        }

        waApw.hideEntryFlowIcon(activity);
    }

}
