/*
 * Declares a common component that a host activity drives: it switches logging, checks permissions
 * and answers through callbacks, fetches an update link and gives back ad-page and analytics
 * handles. It also takes the activity's lifecycle events, which reach an implementation only when
 * the activity forwards each of them.
 */
package com.wa.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;

/**
 * Common component (module CMN): logging, permissions, update link and activity lifecycle.
 */
public interface WAICommon {
    void enableLogcat(Activity activity);

    void disableLogcat(Activity activity);

    void log(String tag, String msg);

    void logEvent(String eventId, String key, long value, String msg);

    void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback);

    /**
     * Besides the permission, takes whether to show a rationale and the texts describing the
     * permission and the way to settings.
     */
    void checkSelfPermission(Activity activity, String permission, boolean showRequestPermissionRationale,
                             String permissionDescription, String goSettingDesc, WAPermissionCallback callback);

    boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * The link comes back through the callback, not as a return value.
     */
    void getAppUpdateLink(WACallback<String> callback);

    void floatView(Activity activity, boolean show);

    void getAnnouncementInfo(Activity activity);

    /**
     * Returns the handle at once, while results arrive later through the callback.
     */
    WAActivityAdPage getActivityAdPage(Activity activity, WACallback<WAResult> callback);

    WAActivityAnalytics getActivityAnalytics(Activity activity);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onDestroy(Activity activity);
}
