package com.dalrevex.platform.core.plugin.analytics;

import android.app.Activity;

import com.dalrevex.platform.imlp.analytics.TracingIOAnalytics;

/**
 * Holds the analytics plugin, the demo TracingIOAnalytics; started once init has succeeded.
 */
public class UnionAnalytics {
    private static UnionAnalytics instance;
    private UnionAnalyticsPlugin plugin;

    public static UnionAnalytics getInstance() {
        if (instance == null) {
            instance = new UnionAnalytics();
        }
        return instance;
    }

    public void init(Activity activity) {
        plugin = new TracingIOAnalytics();
    }
}
