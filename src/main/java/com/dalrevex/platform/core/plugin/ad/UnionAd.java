/*
 * Lazily created singleton holding one ad plugin. init builds a DefaultAd and starts it with debug
 * off.
 */
package com.dalrevex.platform.core.plugin.ad;

import android.app.Application;

import com.dalrevex.platform.imlp.ad.DefaultAd;

/**
 * Holds the ad plugin, the demo DefaultAd.
 */
public class UnionAd {
    private static UnionAd instance;
    private UnionAdPlugin plugin;

    public static UnionAd getInstance() {
        if (instance == null) {
            instance = new UnionAd();
        }
        return instance;
    }

    public void init(Application application) {
        // Each init call replaces the held plugin with a new DefaultAd.
        plugin = new DefaultAd();
        plugin.Init(application, false);
    }
}
