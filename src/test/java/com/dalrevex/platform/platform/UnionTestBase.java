/*
 * Shared harness for the SDK tests. Each test gets a fresh server on port 18080 and a set-up
 * activity, and register() joins the SDK. Every callback is recorded as a short string in calls,
 * such as "login 4"; function messages are kept by code, and the last login token is stored.
 * Helpers wait on those strings by idling the main looper, find and click the topmost showing
 * dialog, read floating window texts, and build submit and pay params from JSON.
 */
package com.dalrevex.platform.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.verify.UnionToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import union.server.UnionServer;

/**
 * The game's side of the union SDK for tests: an activity joined through UnionGameSDK as
 * MainActivity joins it, a callback that records each call, and a fresh union server per test.
 */
public abstract class UnionTestBase implements UnionGameCallback {
    protected UnionServer server;
    protected Activity activity;
    /**
     * Callback records in arrival order; tests clear it to check a later step on its own.
     */
    protected final List<String> calls = new ArrayList<>();
    /**
     * Latest message per function code; a repeated code overwrites the earlier one.
     */
    protected final Map<Integer, String> messages = new HashMap<>();
    /**
     * Replaced on every login result, so a failure that passes null leaves it null.
     */
    protected UnionToken token;

    @Before
    public void startGame() throws Exception {
        server = UnionServer.start(18080);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** MainActivity.onCreate's two SDK calls. */
    protected void register() {
        // Same order as the app: onCreate first, then the callback registration.
        UnionGameSDK.share().onCreate(activity, null);
        UnionGameSDK.share().registerCallback(activity, this);
    }

    /** Runs the main looper until the condition holds (network replies come in meanwhile). */
    protected void await(BooleanSupplier condition, String what) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms sleep, about 5 s, so replies from network
        // threads can post to the main looper; the final assert lists the calls so a timeout shows
        // what did arrive.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what + ", calls: " + calls, condition.getAsBoolean());
    }

    protected void await(String call) throws InterruptedException {
        await(() -> calls.contains(call), call);
    }

    /** The dialog shown last that is still showing. */
    protected AlertDialog dialog() {
        // Walks backwards from the newest shown dialog and skips dismissed ones; returns null when
        // none is showing, and the cast fails if the topmost is not an AlertDialog.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected CharSequence message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage();
    }

    protected void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles once so work posted by the click handler runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the floating windows (EasyWindow) over the activity. */
    protected List<String> windowTexts() {
        List<String> texts = new ArrayList<>();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View view : windows.getViews()) {
            // The activity's own DecorView is skipped, so only added floating windows count.
            if (!view.getClass().getName().contains("DecorView")) {
                collect(view, texts);
            }
        }
        return texts;
    }

    protected List<View> windows() {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        return windows.getViews();
    }

    /**
     * Depth-first; a TextView subclass such as Button is taken as text and not descended into.
     */
    private void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The game script's submit JSON. */
    protected UnionAnalyticsParams submit(int type, String openId, String level) {
        // Tests pass an empty openId to build the logged-out report they expect to be dropped.
        return GsonUtil.GsonToBean("{\"type\":" + type + ",\"openId\":\"" + openId + "\",\"roleId\":\"r1\",\"roleName\":\"Hero\","
                + "\"roleLevel\":\"" + level + "\",\"serverId\":\"s1\",\"serverName\":\"One\"}", UnionAnalyticsParams.class);
    }

    /** The game script's pay JSON. */
    protected UnionPurchaseParams pay(String openId) {
        // Price 600, code gem.60 and name "60 gems" are what the pay tests look for; gameExtend is
        // a JSON string nested inside the JSON.
        return GsonUtil.GsonToBean("{\"openId\":\"" + openId + "\",\"gameId\":\"1001\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"serverId\":\"s1\","
                + "\"gameOrderCode\":\"G1\",\"gameProductCode\":\"gem.60\",\"gameProductName\":\"60 gems\",\"gameProductPrice\":600,"
                + "\"gameExtend\":\"{\\\"roleId\\\":\\\"r2\\\"}\"}", UnionPurchaseParams.class);
    }

    @Override
    public void onInitResult(int code, String msg) {
        // Each callback adds one string made of a short name and its code, and await(String)
        // matches that string exactly.
        calls.add("init " + code);
    }

    @Override
    public void onLoginResult(int code, UnionToken token) {
        calls.add("login " + code);
        this.token = token;
    }

    @Override
    public void onPurchaseResult(int code, String msg) {
        calls.add("pay " + code);
    }

    @Override
    public void onReportResult(int code) {
        calls.add("report " + code);
    }

    @Override
    public void onAdRewardVerify() {
        calls.add("ad");
    }

    @Override
    public void onLogout() {
        calls.add("logout");
    }

    @Override
    public void onSwitchAccount(UnionToken token) {
        calls.add("switch");
    }

    @Override
    public void onExit() {
        calls.add("exit");
    }

    @Override
    public void onGameFunction(int code, String msg) {
        calls.add("fn " + code);
        // Kept for tests that check a function's content, such as the game URL sent as 41.
        messages.put(code, msg);
    }
}
