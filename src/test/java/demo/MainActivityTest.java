/*
 * Launches MainActivity with a UnionServer on port 18080 and System.out redirected into a buffer,
 * then calls JSBridge's static methods as the script would. Replies to the script reach the buffer
 * as "js> name payload" lines and reloads as "run> window.location.reload()" lines, so the tests
 * parse and count those lines. Server-side effects are read from the server object and from the
 * Android logs. settle pumps the main looper between steps so that network replies are handled
 * before the assertions.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wa.sdk.wa.user.ui.activity.WAAccountActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import union.server.UnionServer;

/**
 * MainActivity launched through its lifecycle with the union server stand-in; each test calls
 * JSBridge as the script does and reads what reaches the script (the engine stand-in prints it).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Role fields shared by the pay and submit bodies. They are written without braces so they can
     * be spliced into a larger JSON object.
     */
    private static final String ROLE = "\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"10\","
            + "\"serverId\":\"s7\",\"serverName\":\"Seven\"";

    private final ByteArrayOutputStream script = new ByteArrayOutputStream();
    private PrintStream stdout;
    private UnionServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // Started before the activity so the server is already listening when the activity
        // launches; close stops it after each test.
        server = UnionServer.start(18080);
        stdout = System.out;
        // With autoflush, each printed line reaches the buffer at once. The real stdout is kept so
        // close can restore it.
        System.setOut(new PrintStream(script, true));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @After
    public void close() {
        System.setOut(stdout);
        server.stop();
    }

    @Test
    public void startShowsSplashThenEngineViewAndHideSplashClosesIt() throws Exception {
        Dialog splash = ShadowDialog.getShownDialogs().get(0);
        assertTrue(splash.isShowing());
        assertTrue(activity.isLoad);
        // The content root is expected to hold exactly one view after launch.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        // The splash is still up right after hideSplash and is expected to be gone only after a
        // two-second sleep and another settle, so the test requires a delayed hide.
        JSBridge.hideSplash();
        settle();
        assertTrue(splash.isShowing());
        Thread.sleep(2000);
        settle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void loginAnswersTheScriptWithTheServersToken() throws Exception {
        // The token's openId must be the one the server maps from the channel open id, and the
        // activity must hold the same openId.
        JsonObject token = JsonParser.parseString(login()).getAsJsonObject();
        String channelOpenId = token.getAsJsonObject("cresBean").get("channelOpenId").getAsString();
        assertEquals(server.openIdOf(channelOpenId), token.get("openId").getAsString());
        assertEquals(token.get("openId").getAsString(), activity.getUnionToken().getOpenId());
    }

    @Test
    public void payOrdersThenEndsUnpaidAndTextThatIsNotJsonIsDropped() throws Exception {
        String openId = JsonParser.parseString(login()).getAsJsonObject().get("openId").getAsString();
        // A bare product code is not JSON, so no /order/dopay request should be logged.
        JSBridge.pay("gem60");
        settle();
        assertEquals(0, logs("UnionSDK", "/order/dopay"));

        // gameExtend is itself a JSON string, so it is escaped twice here. Its note must appear
        // unescaped in the logged request, and the purchase result must report 11.
        JSBridge.pay("{\"openId\":\"" + openId + "\",\"gameProductCode\":\"gem60\",\"gameProductName\":\"60 gems\","
                + "\"gameProductPrice\":\"600\",\"gameOrderCode\":\"g-1\"," + ROLE + ","
                + "\"gameExtend\":\"{\\\"note\\\":\\\"first\\\"}\"}");
        settle();
        assertEquals(1, logs("UnionSDK", "/order/dopay"));
        assertEquals(1, logs("UnionSDK", "\"note\":\"first\""));
        assertEquals(1, logs("UnionSDK", "onPurchaseResult(11"));
    }

    @Test
    public void submitReportsEachTypeToTheServer() throws Exception {
        login();
        // Types 1 to 5 are each settled before the next one is sent. The server should then hold
        // five reports and the log five results with code 37.
        for (int type = 1; type <= 5; type++) {
            JSBridge.submit("{\"type\":" + type + "," + ROLE + "}");
            settle();
        }
        assertEquals(5, server.reports().size());
        assertEquals(5, logs("UnionSDK", "onReportResult(37)"));
    }

    @Test
    public void trackEventSendsFirstServerEntryWithItsServer() throws Exception {
        JSBridge.trackEvent("{\"eventname\":\"level_up\",\"roleid\":\"r1\",\"serverid\":\"s7\"}");
        // Only this second event is named entenr_server_first. It should yield one user_import
        // event carrying its server id, and no "startTrack: 0" line should be logged.
        JSBridge.trackEvent("{\"eventname\":\"entenr_server_first\",\"roleid\":\"r1\",\"serverid\":\"s7\",\"rolelevel\":\"12\"}");
        settle();
        assertEquals(0, logs("UnionGameSDK", "startTrack: 0"));
        assertEquals(1, logs("WASDK_TRACK", "user_import {serverId=s7,"));
    }

    @Test
    public void getGameSDKConfigAnswersTheGameId() throws Exception {
        JSBridge.getGameSDKConfig();
        settle();
        assertTrue(script.toString().contains("js> getGameSDKConfig {\"gameId\":\"1001\"}\n"));
    }

    @Test
    public void sdkCallJavaReachesEachService() throws Exception {
        String channelOpenId = JsonParser.parseString(login()).getAsJsonObject()
                .getAsJsonObject("cresBean").get("channelOpenId").getAsString();
        // Types 12 and 7 should answer the script. Type 11 carries a JSON string whose text should
        // end up on the clipboard.
        JSBridge.sdkCallJava("{\"type\":12}");
        JSBridge.sdkCallJava("{\"type\":7}");
        JSBridge.sdkCallJava("{\"type\":11,\"body\":\"{\\\"text\\\":\\\"invite-42\\\"}\"}");
        settle();
        assertTrue(script.toString().contains(
                "js> sdkCallJava {\"type\":\"12\",\"body\":{\"characterId\":\"" + channelOpenId + "\"}}\n"));
        assertTrue(script.toString().contains("js> sdkCallJava {\"type\":\"7\",\"body\":{}}\n"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The count is taken first, so only the dialogs opened by the next four calls are
        // compared. Two dialogs are expected, and the other calls start activities.
        int dialogs = ShadowDialog.getShownDialogs().size();
        JSBridge.sdkCallJava("{\"type\":13}");
        JSBridge.sdkCallJava("{\"type\":2}");
        JSBridge.sdkCallJava("{\"type\":9,\"body\":\"{\\\"url\\\":\\\"https://example.com/news\\\"}\"}");
        JSBridge.sdkCallJava("{\"type\":10}");
        settle();
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        // the latest started activity comes first
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(WAAccountActivity.class.getName(), account.getComponent().getClassName());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/news"), view.getData());

        // Type 8 should bring this test's reload count to two.
        JSBridge.sdkCallJava("{\"type\":8}");
        settle();
        assertEquals(2, reloads());
    }

    @Test
    public void logoutAndSwitchAccountReloadTheScript() throws Exception {
        login();
        // Reload lines accumulate in the buffer. It should hold 2 after logout and 4 after the
        // switch, so each login-then-action pair is expected to add two.
        JSBridge.logout();
        settle();
        assertEquals(2, reloads());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        login();
        JSBridge.switchAccount();
        settle();
        assertEquals(4, reloads());
    }

    @Test
    public void exitAsksFirstAndCancelStays() throws Exception {
        JSBridge.exit();
        settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Clicking the negative button should close the dialog and leave the activity running.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());
    }

    /** Logs in as the script does and returns the token JSON the script receives. */
    private String login() throws InterruptedException {
        // Reading starts at the buffer's current size, so the reply to an earlier login is not
        // picked up again.
        int from = script.size();
        JSBridge.login();
        settle();
        String out = script.toString().substring(from);
        // The payload runs from just after the prefix to the end of that line: for "js> login
        // {...}\n" the result is "{...}".
        int start = out.indexOf("js> login ") + "js> login ".length();
        return out.substring(start, out.indexOf('\n', start));
    }

    private int reloads() {
        // With limit -1, split keeps trailing empty parts, so n occurrences give n+1 parts. For
        // example, a buffer ending in two reload lines splits into three parts, which gives 2.
        return script.toString().split("run> window.location.reload\\(\\)\n", -1).length - 1;
    }

    private static int logs(String tag, String part) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    /** Runs the main looper with short pauses, so that network replies arrive (bounded). */
    private static void settle() throws InterruptedException {
        // 40 rounds of 10 ms bound the wait to about 400 ms plus the tasks' own time; a reply that
        // comes later is not seen by the assertions.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
