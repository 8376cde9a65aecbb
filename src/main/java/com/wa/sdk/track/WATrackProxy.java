package com.wa.sdk.track;

import android.content.Context;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.track.model.WAEvent;

/**
 * [track] Event tracking proxy: every registered TRACK component gets each event.
 */
public final class WATrackProxy {

    public static void trackEvent(Context context, WAEvent event) {
        for (WAComponent component : WASdkProperties.getInstance().getComponentsByModule("TRACK").values()) {
            WAITrack track = (WAITrack) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (track != null) {
                track.trackEvent(context, event);
            } else {
                LogUtil.e("WA_INTERFACE_4.5.0", "Track platform " + component.getPlaf() + " not loaded");
            }
        }
    }
}
