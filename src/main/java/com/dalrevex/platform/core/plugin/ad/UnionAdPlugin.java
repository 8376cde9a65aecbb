/*
 * Init takes the application and a debug flag. isAvailable lets a caller check a location before
 * calling showRewardVideo.
 */
package com.dalrevex.platform.core.plugin.ad;

import android.app.Application;

/**
 * A channel's rewarded ads.
 */
public interface UnionAdPlugin {
    void Init(Application application, boolean isDebug);

    boolean isAvailable(String location);

    void showRewardVideo(String location);
}
