/*
 * Tests the SDK when the asset config names no plugins, so the demo user and purchase plugins
 * answer. A shadow replaces SDKTools.getAssetConfigs with fixed JSON that points at the local
 * server on port 18080 with game id 1001. Each test registers through the base class, drives
 * dialogs with its helpers, and asserts the recorded callback strings and function messages.
 */
package com.dalrevex.platform.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalrevex.platform.imlp.user.DefaultUser;
import com.dalrevex.platform.utils.SDKTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Arrays;

/**
 * A union_config.json that names no plugins: the demo plugins DefaultUser and DefaultPurchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DemoPluginTest.NoPluginConfig.class, instrumentedPackages = "com.dalrevex.platform.utils")
public class DemoPluginTest extends UnionTestBase {

    @Implements(value = SDKTools.class, isInAndroidSdk = false)
    public static class NoPluginConfig {
        @Implementation
        protected static String getAssetConfigs(Context context, String fileName) {
            // Only base URL, environment and game id are given; the game URL expected in
            // initSucceeds joins the base URL and game id 1001.
            return "{\"unionBaseUrl\":\"http://127.0.0.1:18080\",\"unionEnv\":\"release\",\"unionGameId\":\"1001\"}";
        }
    }

    /** Init success comes at once from DefaultUser; the server's game URL follows as 41. */
    @Test
    public void initSucceeds() throws Exception {
        // init 1 must be the very first recorded call, right after register and before any looper
        // idling; the game URL needs a network reply, hence the await.
        register();
        assertEquals("init 1", calls.get(0));
        await("fn 41");
        assertEquals("http://127.0.0.1:18080/game/1001/index.html", messages.get(41));
    }

    /**
     * Shared login steps: the account EditText is the first child of the login dialog's custom
     * view, and the positive button submits it before waiting for code 4.
     */
    private void login(String account) throws Exception {
        register();
        UnionGameSDK.share().login(activity);
        AlertDialog login = dialog();
        ((EditText) ((ViewGroup) login.findViewById(android.R.id.custom)).getChildAt(0)).setText(account);
        click(login, AlertDialog.BUTTON_POSITIVE);
        await("login 4");
    }

    /** The login dialog's account logs in at the union server; the floating icon opens the user centre. */
    @Test
    public void loginDialogLogsInAndShowsUserCentre() throws Exception {
        login("alice");
        assertEquals(server.openIdOf("imitate:alice"), token.getOpenId());
        assertEquals("imitate:alice", token.getCresBean().getChannelOpenId());
        // Confirming the next dialog must leave a floating window with "User" text; the most
        // recently added window holds the icon that opens the user centre.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(windowTexts().contains("User"));
        windows().get(windows().size() - 1).findViewById(android.R.id.icon).performClick();
        assertEquals("User centre", shadowOf(dialog()).getTitle());

        UnionGameSDK.share().login(activity);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        await("login 5");
    }

    /** The order shows the pay dialog; paying asks /order/testpay, which answers unpaid: 11. */
    @Test
    public void payDialogPaysUnpaid() throws Exception {
        login("bob");
        UnionGameSDK.share().purchase(activity, pay(token.getOpenId()));
        // The pay dialog is matched by title because dialog() may still return another showing
        // dialog before the pay dialog appears.
        await(() -> dialog() != null && "Demo payment".equals(shadowOf(dialog()).getTitle().toString()), "pay dialog");
        String text = message(dialog()).toString();
        // The message must name the product, show the price as 6.0 while pay() sends 600, and
        // carry an order number starting with UO.
        assertTrue(text, text.contains("60 gems") && text.contains("6.0") && text.contains("Order: UO"));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        await("pay 11");
        assertFalse(calls.contains("pay 10"));
    }

    /** Levels 3 and 5 show the VIP and question entries (50, 53), other levels hide them (51, 54). */
    @Test
    public void reportShowsOrHidesEntriesByLevel() throws Exception {
        login("carol");
        // Type 4 at level 3 records functions 50 and 53 before any idling, so they are checked
        // before awaiting the server's report 37.
        UnionGameSDK.share().report(submit(4, token.getOpenId(), "3"));
        assertTrue(calls.containsAll(Arrays.asList("fn 50", "fn 53")));
        await("report 37");
        // Clearing calls lets the next assertion demand exactly the two hide codes, in that order,
        // with no other entry.
        calls.clear();
        UnionGameSDK.share().report(submit(4, token.getOpenId(), "4"));
        assertEquals(Arrays.asList("fn 51", "fn 54"), calls);
        await("report 37");

        calls.clear();
        // An empty openId must produce no calls at all, even after the main looper drains.
        UnionGameSDK.share().report(submit(4, "", "3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.toString(), calls.isEmpty());
    }

    /** The mall check answers 47 after 5 s. */
    @Test
    public void mallCheckAnswersAfterFiveSeconds() throws Exception {
        register();
        new DefaultUser().checkOrShowGMStore("{}");
        // Idling to 4.9 s and then 100 ms more pins the delay at the 5 s mark: nothing before it,
        // and code 47 with isOpen true at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(calls.contains("fn 47"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(messages.get(47).contains("\"isOpen\":true"));
    }
}
