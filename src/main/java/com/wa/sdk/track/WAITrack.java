package com.wa.sdk.track;

import android.content.Context;

import com.wa.sdk.track.model.WAEvent;

/**
 * Tracking component (module TRACK).
 */
public interface WAITrack {
    void trackEvent(Context context, WAEvent event);
}
