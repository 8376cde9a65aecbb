/*
 * Ad plugin stub: initialization and reward-video display do nothing, and isAvailable reports
 * false for every location.
 */
package com.dalrevex.platform.imlp.ad;

import android.app.Application;

import com.dalrevex.platform.core.plugin.ad.UnionAdPlugin;

/**
 * 广告插件Demo
 */
public class DefaultAd implements UnionAdPlugin {
    @Override
    public void Init(Application application,boolean isDebug) {

    }

    @Override
    public boolean isAvailable(String location) {
        return false;
    }

    @Override
    public void showRewardVideo(String location) {

    }
}
