/*
 * Stand-in for the WINGA common service (not rebuilt): logcat switch and log lines through LogUtil,
 * runtime permission requests through Android, the store page as update link, and a log line for
 * each activity lifecycle event.
 */
package com.wa.sdk.stub.winga;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.common.WAActivityAdPage;
import com.wa.sdk.common.WAICommon;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;

import java.util.HashMap;
import java.util.Map;

public class WingaCommon implements WAICommon {
    private static final String TAG = "WASDK_CMN";
    private static final int REQUEST_PERMISSION = 0x5742;

    /** Callbacks waiting for the answer to a permission request, by permission. */
    private final Map<String, WAPermissionCallback> mPending = new HashMap<>();

    @Override
    public void enableLogcat(Activity activity) {
        LogUtil.setLogcatEnabled(true);
    }

    @Override
    public void disableLogcat(Activity activity) {
        LogUtil.setLogcatEnabled(false);
    }

    @Override
    public void log(String tag, String msg) {
        LogUtil.i(tag, msg);
    }

    @Override
    public void logEvent(String eventId, String key, long value, String msg) {
        LogUtil.i(TAG, "event " + eventId + " " + key + "=" + value + " " + msg);
    }

    /**
     * Answers at once when granted; otherwise asks Android and answers in onRequestPermissionsResult.
     */
    @Override
    public void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionResult(permission, true);
            return;
        }
        mPending.put(permission, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION);
    }

    @Override
    public void checkSelfPermission(Activity activity, String permission, boolean showRequestPermissionRationale,
                                    String permissionDescription, String goSettingDesc, WAPermissionCallback callback) {
        checkSelfPermission(activity, permission, callback);
    }

    /**
     * @return true for this component's own request code
     */
    @Override
    public boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return false;
        }
        for (int i = 0; i < permissions.length; i++) {
            WAPermissionCallback callback = mPending.remove(permissions[i]);
            if (callback != null) {
                callback.onPermissionResult(permissions[i],
                        i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * The app's store page.
     */
    @Override
    public void getAppUpdateLink(WACallback<String> callback) {
        String pkg = WASdkProperties.getInstance().getApplicationContext().getPackageName();
        callback.onSuccess(200, "success", "market://details?id=" + pkg);
    }

    @Override
    public void floatView(Activity activity, boolean show) {
        LogUtil.d(TAG, "floatView " + show);
    }

    @Override
    public void getAnnouncementInfo(Activity activity) {
        LogUtil.d(TAG, "getAnnouncementInfo");
    }

    @Override
    public WAActivityAdPage getActivityAdPage(Activity activity, WACallback<WAResult> callback) {
        return new WAActivityAdPage();
    }

    @Override
    public WAActivityAnalytics getActivityAnalytics(Activity activity) {
        return new WAActivityAnalytics();
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreate " + activity.getClass().getSimpleName());
    }

    @Override
    public void onStart(Activity activity) {
        LogUtil.d(TAG, "onStart " + activity.getClass().getSimpleName());
    }

    @Override
    public void onResume(Activity activity) {
        LogUtil.d(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    @Override
    public void onPause(Activity activity) {
        LogUtil.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    @Override
    public void onStop(Activity activity) {
        LogUtil.d(TAG, "onStop " + activity.getClass().getSimpleName());
    }

    @Override
    public void onRestart(Activity activity) {
        LogUtil.d(TAG, "onRestart " + activity.getClass().getSimpleName());
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.d(TAG, "onNewIntent " + activity.getClass().getSimpleName() + " " + intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.d(TAG, "onActivityResult " + activity.getClass().getSimpleName()
                + " request:" + requestCode + " result:" + resultCode);
    }

    @Override
    public void onDestroy(Activity activity) {
        LogUtil.d(TAG, "onDestroy " + activity.getClass().getSimpleName());
    }
}
