/*
 * Keeps an ordered list of live activities, oldest first, so other SDK code can find the top
 * activity, the one passed at startup, or the host app's own activities. init records the startup
 * activity by hand and registers this singleton for lifecycle callbacks. From then on
 * onActivityCreated appends and onActivityDestroyed removes, and the lookup methods read that same
 * list.
 */
package com.wa.sdk.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class WAActivityLifecycleUtil implements Application.ActivityLifecycleCallbacks {
    private static volatile WAActivityLifecycleUtil instance;
    private final ArrayList<Activity> mActivityList = new ArrayList<>();
    /**
     * toString of the activity passed to init. It stays empty until init runs, which makes
     * getInitActivity return null.
     */
    private String mInitActivityClassName = "";

    private WAActivityLifecycleUtil() {
    }

    public static WAActivityLifecycleUtil getInstance() {
        if (instance == null) {
            synchronized (WAActivityLifecycleUtil.class) {
                if (instance == null) {
                    instance = new WAActivityLifecycleUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The passed activity was created before the callbacks are registered, so it is added by hand
     * here, unless an earlier init or the callbacks already track it.
     */
    public void init(Activity activity) {
        mInitActivityClassName = activity.toString();
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
        LogUtil.v("WA_INTERFACE_4.5.0", "Activity Init：" + activity + " , current size:" + mActivityList.size());
        // Unregistering first keeps repeated init calls from registering this callback twice with
        // the same Application, which would append every new activity twice.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appended without a duplicate check, so the end of the list is the most recently created
        // activity that has not been destroyed.
        mActivityList.add(activity);
        LogUtil.v("WA_INTERFACE_4.5.0", "Activity 创建：" + activity + " , current size:" + mActivityList.size());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        LogUtil.v("WA_INTERFACE_4.5.0", "Activity 销毁：" + activity + " , current size:" + mActivityList.size());
    }

    public Activity getTopActivity() {
        int size = mActivityList.size();
        // Returns the last-created live activity, or null when none is tracked; it follows
        // creation order, not which activity is currently resumed.
        return size == 0 ? null : mActivityList.get(size - 1);
    }

    public Activity getInitActivity() {
        // Matches by the string captured in init rather than by reference; once that activity is
        // destroyed and removed, no entry matches and null is returned.
        for (int i = 0; i < mActivityList.size(); i++) {
            Activity activity = mActivityList.get(i);
            if (!TextUtils.isEmpty(mInitActivityClassName)
                    && mInitActivityClassName.equals(activity.toString())) {
                return activity;
            }
        }
        return null;
    }

    // Topmost activity outside the SDK packages (the demo package counts as outside)
    public Activity getTopNotSdkActivity() {
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            String activityClassName = activity.toString();
            // The test is on toString text, so any activity whose string contains "com.wa.sdk"
            // anywhere, not only as a package prefix, is treated as SDK unless it also contains
            // the demo package.
            if (activityClassName.contains("com.wa.sdk.demo")
                    || !activityClassName.contains("com.wa.sdk")) {
                return activity;
            }
        }
        return null;
    }

    // All activities outside the SDK packages, topmost first
    public ArrayList<Activity> getNotSdkActivities() {
        // Builds a new list on each call, empty when nothing matches; changing it does not change
        // the tracked list.
        ArrayList<Activity> list = new ArrayList<>();
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            String activityClassName = activity.toString();
            if (activityClassName.contains("com.wa.sdk.demo")
                    || !activityClassName.contains("com.wa.sdk")) {
                list.add(activity);
            }
        }
        return list;
    }
}
