package com.dalrevex.platform.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalrevex.platform.log.UnionLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Records an uncaught exception, with the activity in front, in the app's files
 * (crash/crash-TIME.txt), then hands it to the handler that was set before.
 */
public class UnionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static UnionCrashHandler instance;
    private Thread.UncaughtExceptionHandler previous;
    private Context context;

    public static UnionCrashHandler getInstance() {
        if (instance == null) {
            instance = new UnionCrashHandler();
        }
        return instance;
    }

    /**
     * May be called more than once: the handler is installed once and never becomes its own
     * previous handler.
     */
    public void init(Application application) {
        context = application;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        Activity activity = AppLifecycleHandler.getCurrentActivity();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
            out.println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
            out.println("thread: " + thread.getName());
            e.printStackTrace(out);
        } catch (Exception writeError) {
            UnionLog.e("crash not recorded: " + writeError);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
