/*
 * Tests the SDK end to end with the shipped config and a local union server on port 18080. Each
 * test registers the recording callback through the base class, then drives init, login, reports,
 * purchase, exit and policy calls. It awaits callback strings such as "init 1" or "login 4" while
 * idling the main looper so network replies land. Notices and failures show AlertDialogs that the
 * tests click through, and WA tracking is observed through log lines under the WASDK_TRACK and
 * WASDK_WINGA tags.
 */
package com.dalrevex.platform.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.android.volley.NetworkDispatcher;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.model.GameConfig;
import com.wa.sdk.core.WACoreProxyTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shipped union_config.json: the WA channel (UnionChannelUtils) is the user and purchase
 * plugin, and the WA layer answers through its platform stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionGameSDKTest extends UnionTestBase {

    /**
     * init and login wait for the success codes, so tests built on them start from an initialised
     * or logged-in SDK.
     */
    private void init() throws Exception {
        register();
        await("init 1");
    }

    private void login() throws Exception {
        init();
        UnionGameSDK.share().login(activity);
        await("login 4");
    }

    /** The WA track events sent so far, by name. */
    private List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WASDK_TRACK")) {
            // Each track log line starts with the event name followed by a space; only that first
            // word is kept.
            names.add(item.msg.split(" ")[0]);
        }
        return names;
    }

    /** An init notice is shown first; init success (WA core up) follows its closing. */
    @Test
    public void initSucceedsAfterNotice() throws Exception {
        server.setNotice("Welcome", "Server opens at 10:00");
        register();
        await(() -> dialog() != null, "notice");
        assertEquals("Server opens at 10:00", message(dialog()).toString());
        // Init success must be held back while the notice is still open.
        assertFalse(calls.contains("init 1"));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        await("init 1");
        // By the time init 1 arrives, function 41 must already have been delivered.
        assertTrue(calls.contains("fn 41"));
    }

    /** A non-200 init answer or no server: code 2 and a dialog whose only button exits. */
    @Test
    public void initFailureShowsExitDialog() throws Exception {
        // First case: with the server stopped, the dialog shows the union_alter_init_fai text.
        server.stop();
        register();
        await("init 2");
        assertEquals(activity.getString(com.f5game.R.string.union_alter_init_fai), message(dialog()).toString());

        // Second case: a restarted server answering 500 on /comm/init gives the second failure
        // text, with Exit as the only visible button.
        server = union.server.UnionServer.start(18080);
        server.setFailing("/comm/init", 500);
        calls.clear();
        register();
        await("init 2");
        AlertDialog failed = dialog();
        assertEquals(activity.getString(com.f5game.R.string.union_alter_init_fai2), message(failed).toString());
        assertEquals("Exit", failed.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(failed.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());

        // A security manager that allows everything except exit turns System.exit into an
        // exception carrying the status, so the test survives the Exit button.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            click(failed, AlertDialog.BUTTON_POSITIVE);
        } catch (RuntimeException e) {
            // The exit exception may come wrapped from the click path; walking the cause chain
            // leaves exit holding the innermost message.
            for (Throwable t = e; t != null; t = t.getCause()) {
                exit = t.getMessage();
            }
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        // Besides System.exit(0), the Exit button must kill the process and start the home screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** WA core failing to initialize (no component registry) fails union init: code 2. */
    @Test
    public void waCoreFailureFailsInit() throws Exception {
        // Replaces the base class's plain activity before register, so the SDK is set up on an
        // activity without a component registry.
        activity = Robolectric.buildActivity(WACoreProxyTest.NoRegistryActivity.class).setup().get();
        register();
        await("init 2");
        assertFalse(calls.contains("init 1"));
    }

    /** WA login, then /user/login: the token carries the server's account and init fields. */
    @Test
    public void loginGivesServerToken() throws Exception {
        login();
        String channelOpenId = token.getCresBean().getChannelOpenId();
        // The open id is whatever the server maps this channel open id to, so the test asks the
        // server rather than fixing a value.
        assertEquals(server.openIdOf(channelOpenId), token.getOpenId());
        String json = GsonUtil.GsonString(token);
        // Serialising the token checks for a ts string field and for the privacy URL built from
        // base URL and game id 1001.
        assertTrue(json, json.contains("\"ts\":\"") && json.contains("\"privacyUrl\":\"http://127.0.0.1:18080/policy/1001/privacy\""));
    }

    /** An error answer of /user/login: code 5 with no token, and the login-error toast for 2 s. */
    @Test
    public void failedLoginGivesFiveAndToast() throws Exception {
        init();
        server.setFailing("/user/login", 500);
        UnionGameSDK.share().login(activity);
        await("login 5");
        assertNull(token);
        String toast = activity.getString(com.f5game.R.string.union_alter_login_error);
        assertTrue(windowTexts().contains(toast));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(windowTexts().contains(toast));
    }

    @Test
    public void logoutReachesGame() throws Exception {
        login();
        UnionGameSDK.share().logout();
        assertEquals("logout", calls.get(calls.size() - 1));
        // Logout must also drop the stored union token on the channel side.
        assertNull(UnionChannelSDK.getInstance().getUnionTK());
    }

    /** Types 1-5 reach the server (37, 38 on its error); WA events follow the type; none logged out. */
    @Test
    public void reportsByType() throws Exception {
        login();
        // Seven types in mixed order; 6 and 7 lie outside 1-5, so five requests reach the server
        // and five report 37 answers come back.
        for (int type : new int[]{1, 3, 4, 2, 5, 6, 7}) {
            UnionGameSDK.share().report(submit(type, token.getOpenId(), "10"));
        }
        await(() -> Collections.frequency(calls, "report 37") == 5, "five reports");
        // The event list follows report order, so a change in either the type-to-event mapping or
        // the sending order fails here.
        assertEquals(List.of("user_import", "level_achieved", "lv_x", "user_create", "lv_x", "tutorial_completed",
                "user_info_update"), events());
        assertEquals(5, server.reports().size());

        server.setFailing("/role/report", 500);
        UnionGameSDK.share().report(submit(1, token.getOpenId(), "10"));
        await("report 38");
        // every request went through one Volley queue (four network threads)
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= 4);

        UnionGameSDK.share().logout();
        calls.clear();
        // After logout, a report with an empty openId must give no callback; the loop runs the
        // looper for about 300 ms, 30 rounds of 10 ms, to let any reply land.
        UnionGameSDK.share().report(submit(1, "", "10"));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of(), calls);
    }

    /** The order's notice comes first; the WA payment for the order's product answers unpaid: 11. */
    @Test
    public void purchaseShowsNoticeThenPaysUnpaid() throws Exception {
        login();
        // The notice is set after init, so it is shown at the purchase step and not at init.
        server.setNotice("Sale", "Double gems today");
        UnionGameSDK.share().purchase(activity, pay(token.getOpenId()));
        await(() -> dialog() != null && "Double gems today".equals(message(dialog()).toString()), "order notice");
        assertFalse(calls.contains("pay 11"));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        await("pay 11");
        assertEquals(List.of("initiated_purchase"), events());
        // Exactly one payUI log line for product gem.60 with paid false, matching gameProductCode
        // in pay().
        assertEquals(1, ShadowLog.getLogsForTag("WASDK_WINGA").stream()
                .filter(item -> item.msg.equals("payUI productId:gem.60 paid:false")).count());
    }

    @Test
    public void exitAsksToConfirm() throws Exception {
        init();
        UnionGameSDK.share().exit();
        assertEquals("Please confirm whether to exit the current game.", message(dialog()).toString());
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // The negative button must close the dialog and leave none showing.
        assertNull(dialog());
    }

    /** openFaq is dynamic function 2: the WA help screen. */
    @Test
    public void openFaqOpensHelp() throws Exception {
        init();
        UnionGameSDK.share().openFaq(activity);
        // The help screen is recognised by the title of the last showing dialog.
        assertEquals("Help", shadowOf(dialog()).getTitle().toString());
    }

    /** The policy answer reaches the callback; without a server, code 2. */
    @Test
    public void commPolicy() throws Exception {
        init();
        List<GameConfig> answers = new ArrayList<>();
        UnionChannelSDK.getInstance().commPolicy(activity, answers::add);
        await(() -> !answers.isEmpty(), "policy");
        assertEquals("http://127.0.0.1:18080/policy/1001/service", answers.get(0).getData().getServiceUrl());

        // With the server stopped, the policy call adds no answer and reports init code 2 on the
        // game callback instead.
        server.stop();
        UnionChannelSDK.getInstance().commPolicy(activity, answers::add);
        await("init 2");
        assertEquals(1, answers.size());
    }
}
