/*
 * An Application base class that sets up the SDK at process start. It installs UnionCrashHandler
 * first, then initializes UnionChannelSDK with the application. Last, it registers one
 * AppLifecycleHandler for activity lifecycle callbacks, which onTerminate unregisters.
 */
package com.dalrevex.platform.core;

import android.app.Application;
import android.content.Context;

import com.dalrevex.platform.crash.AppLifecycleHandler;
import com.dalrevex.platform.crash.UnionCrashHandler;

public class UnionSuperApplication extends Application {
    /**
     * A single instance, so the same object that was registered is the one removed.
     */
    private AppLifecycleHandler handler = new AppLifecycleHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        UnionCrashHandler.getInstance().init(this);
        UnionChannelSDK.getInstance().initApplication(this);

        registerActivityLifecycleCallbacks(handler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on real devices the callbacks
        // stay registered until the process ends.
        unregisterActivityLifecycleCallbacks(handler);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
