/*
 * Checks the common proxy's log switch, permission flow, update link and lifecycle forwarding.
 * Results are read from Android logs captured by ShadowLog (through logged from WATestBase) and
 * from the shadow of the host activity.
 */
package com.wa.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.wa.sdk.WATestBase;
import com.wa.sdk.common.utils.LogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WACommonProxyTest extends WATestBase {

    @Test
    public void logcatSwitchAndLog() {
        // Logging is disabled before the first LogUtil.d and enabled before the second. So only
        // "shown" and the proxy's own line should reach the captured log under WATest.
        WACommonProxy.disableLogcat(activity);
        LogUtil.d("WATest", "hidden");
        WACommonProxy.enableLogcat(activity);
        LogUtil.d("WATest", "shown");
        WACommonProxy.log("WATest", "through the proxy");
        assertFalse(logged("WATest", "hidden"));
        assertTrue(logged("WATest", "shown"));
        assertTrue(logged("WATest", "through the proxy"));
    }

    @Test
    public void permissionCheckAsksAndroidAndTakesItsResult() {
        // The one-slot array lets the lambda store its answer. It stays null until the permission
        // result is fed back, which shows the check waits for Android's answer instead of
        // answering at once.
        Boolean[] granted = new Boolean[1];
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.CAMERA, (p, g) -> granted[0] = g);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(null, granted[0]);

        // Feeds back the same request code and permission with PERMISSION_GRANTED. The proxy
        // should claim the result by returning true and pass TRUE to the listener.
        int[] results = {PackageManager.PERMISSION_GRANTED};
        assertTrue(WACommonProxy.onRequestPermissionsResult(activity, request.requestCode,
                request.requestedPermissions, results));
        assertEquals(Boolean.TRUE, granted[0]);
    }

    @Test
    public void appUpdateLink() {
        Rec<String> rec = new Rec<>();
        WACommonProxy.getAppUpdateLink(rec);
        assertEquals("market://details?id=com.f5game", rec.result);
    }

    @Test
    public void lifecycleAndActivityResultReachTheComponent() {
        WACommonProxy.onResume(activity);
        assertTrue(logged("WASDK_CMN", "onResume FragmentActivity"));
        // RESULT_OK is -1, so the expected log line reads result:-1.
        WACommonProxy.onActivityResult(activity, 7, Activity.RESULT_OK, null);
        assertTrue(logged("WASDK_CMN", "onActivityResult FragmentActivity request:7 result:-1"));
    }
}
