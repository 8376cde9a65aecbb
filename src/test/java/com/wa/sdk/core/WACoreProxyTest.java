/*
 * Checks WACoreProxy.initialize in three cases. With the registry in the app's assets, it should
 * answer 200 and run the registered cores. With assets that lack the registry, it should answer
 * -102. After two initializes from one activity, that activity must not remain the top activity
 * once destroyed.
 */
package com.wa.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.WATestBase;
import com.wa.sdk.common.utils.WAActivityLifecycleUtil;
import com.wa.sdk.af.AfSdkConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WACoreProxyTest extends WATestBase {

    @Test
    public void initializeStartsEveryRegisteredCore() {
        // sdkTag is static, so it is reset first. The expected tag afterwards then proves that the
        // core's initialisation ran in this test.
        AfSdkConstants.sdkTag = "unset";
        Rec<Void> rec = new Rec<>();
        WACoreProxy.initialize(activity, rec);
        assertEquals(200, rec.code);
        // APPSFLYER CORE (WAAFCore) ran, and so did the WINGA consent component
        assertEquals("WASDK_4.5.0_APPSFLYER4.5.0", AfSdkConstants.sdkTag);
        assertTrue(logged("WASDK_WINGA", "consent: unset"));
    }

    @Test
    public void initializeWithoutWingaCoreReportsMinus102() {
        // NoRegistryActivity's application context reads the system assets, so the registry is not
        // there.
        Activity bare = Robolectric.buildActivity(NoRegistryActivity.class).setup().get();
        Rec<Void> rec = new Rec<>();
        WACoreProxy.initialize(bare, rec);
        assertEquals(-102, rec.code);
    }

    /** A second initialize from the same activity tracks it once: destroyed, it is no longer on top. */
    @Test
    public void initializeTwiceThenDestroyUntracksTheActivity() {
        ActivityController<FragmentActivity> twice = Robolectric.buildActivity(FragmentActivity.class).setup();
        WACoreProxy.initialize(twice.get(), new Rec<>());
        WACoreProxy.initialize(twice.get(), new Rec<>());
        // Pause, stop and destroy run in the order Android uses, so each lifecycle step reaches
        // the lifecycle util.
        twice.pause().stop().destroy();
        assertNotSame(twice.get(), WAActivityLifecycleUtil.getInstance().getTopActivity());
    }

    /** An app whose assets hold no component registry. */
    public static class NoRegistryActivity extends Activity {
        @Override
        public Context getApplicationContext() {
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public AssetManager getAssets() {
                    // Resources.getSystem() holds only framework resources, so the app's own
                    // assets are not reachable through this context.
                    return Resources.getSystem().getAssets();
                }
            };
        }
    }
}
