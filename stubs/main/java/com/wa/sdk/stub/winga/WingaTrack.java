/*
 * Stand-in for the WINGA tracking service (not rebuilt): each event's name and values go to the
 * Android log.
 */
package com.wa.sdk.stub.winga;

import android.content.Context;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.track.WAITrack;
import com.wa.sdk.track.model.WAEvent;

public class WingaTrack implements WAITrack {

    @Override
    public void trackEvent(Context context, WAEvent event) {
        LogUtil.i("WASDK_TRACK", event.getEventName() + " " + event.getEventValues());
    }
}
