/*
 * Shows toast messages for the SDK. The overloads without an Activity take the application context
 * held by WASdkProperties and post the toast to the main looper, so they can be called from any
 * thread and do nothing while that context is null. The Activity overloads show the toast at once
 * on the calling thread and do nothing for a null activity.
 */
package com.wa.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.wa.sdk.core.WASdkProperties;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        showToast(resId, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    /**
     * Only the post is inside the try, so an exception thrown later by makeText or show on the
     * main thread is not caught or logged here.
     */
    private static void showToast(int resId, int duration) {
        Context context = WASdkProperties.getInstance().getApplicationContext();
        if (context != null) {
            try {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, resId, duration).show());
            } catch (Exception e) {
                LogUtil.e("WA_INTERFACE_4.5.0", "showToast 异常：" + e);
            }
        }
    }

    /**
     * Same flow as the resource-id variant, with the text captured by the lambda instead of an id.
     */
    private static void showToast(String text, int duration) {
        Context context = WASdkProperties.getInstance().getApplicationContext();
        if (context != null) {
            try {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
            } catch (Exception e) {
                LogUtil.e("WA_INTERFACE_4.5.0", "showToast 异常：" + e);
            }
        }
    }

    /**
     * Unlike the context-based variants, this runs Toast.makeText directly on the caller's thread
     * rather than posting to the main looper.
     */
    public static void showShortToast(Activity activity, CharSequence text) {
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShortToast(Activity activity, int resId) {
        if (activity != null) {
            Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Activity activity, CharSequence text) {
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLongToast(Activity activity, int resId) {
        if (activity != null) {
            Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
        }
    }

}
