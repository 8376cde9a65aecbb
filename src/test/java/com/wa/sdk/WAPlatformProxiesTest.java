/*
 * Drives the pay, track, consent, customer-service and app-wall proxies against the host activity
 * from WATestBase and checks what each one leaves behind: the fields Rec records, captured log
 * lines, the latest shown AlertDialog, or a tagged view in the content root. The only shared state
 * set here is the static WingaPay.paid flag.
 */
package com.wa.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.wa.sdk.apw.WAApwProxy;
import com.wa.sdk.cmp.WACmpProxy;
import com.wa.sdk.common.utils.WAActivityLifecycleUtil;
import com.wa.sdk.csc.WACscProxy;
import com.wa.sdk.pay.WAPayProxy;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.stub.winga.WingaPay;
import com.wa.sdk.track.WATrackProxy;
import com.wa.sdk.track.model.WALvXEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Payment, tracking, consent, customer service and app wall, through their proxies.
 */
@RunWith(RobolectricTestRunner.class)
public class WAPlatformProxiesTest extends WATestBase {

    @Test
    public void payUIAnswersUnpaid() {
        // The flag is static and outlives a test, so it is set right before the call. With it
        // false, the test expects the purchase to answer through onError with code -1 and never
        // through onSuccess.
        WingaPay.paid = false;
        Rec<WAPurchaseResult> rec = new Rec<>();
        WAPayProxy.payUI(activity, "gems_60", "{}", rec);
        assertEquals(0, rec.successes);
        assertEquals(-1, rec.code);
    }

    @Test
    public void trackEventReachesTheTracker() {
        WATrackProxy.trackEvent(activity, new WALvXEvent(5));
        // The expected log text is the event name followed by its parameter map, here level 5.
        assertTrue(logged("WASDK_TRACK", "lv_x {level=5}"));
    }

    @Test
    public void consentPreferencesAndHelpShowDialogs() {
        WACmpProxy.showConsentPreferences(activity);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        assertEquals("Privacy preferences", shadowOf(consent).getTitle().toString());

        // Called after the consent dialog and before the help calls, so the help calls run with
        // the host activity registered in the lifecycle util.
        WAActivityLifecycleUtil.getInstance().init(activity);
        assertTrue(WACscProxy.isOpenAiHelp());
        WACscProxy.openAiHelpV2();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals("Help", shadowOf(help).getTitle().toString());
    }

    @Test
    public void appWallIconShowsAndHides() {
        // The icon is looked up by its tag under android.R.id.content, so the proxy is expected to
        // add it to that root and remove it from there.
        View content = activity.findViewById(android.R.id.content);
        WAApwProxy.showEntryFlowIcon(activity);
        assertNotNull(content.findViewWithTag("wa_sdk_apw_entry_icon"));
        WAApwProxy.hideEntryFlowIcon(activity);
        assertNull(content.findViewWithTag("wa_sdk_apw_entry_icon"));
    }
}
