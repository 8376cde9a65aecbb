/*
 * Hosts the game: the activity shows a splash dialog, starts UnionGameSDK, and builds the LayaAir
 * engine view only after the SDK reports a successful init. It implements UnionGameCallback, so
 * SDK results arrive here and are relayed to JS through JSBridge, while JS requests reach it
 * through JSBridge's static methods. Lifecycle, permission, intent and configuration events are
 * forwarded to UnionGameSDK. They reach the engine plugin only once isLoad is set. The splash
 * stays up until JS calls JSBridge.hideSplash, which schedules its dismissal.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.f5game.R;
import com.dalrevex.notchtools.NotchTools;
import com.dalrevex.platform.core.UnionSDKStatue;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.platform.UnionGameCallback;
import com.dalrevex.platform.platform.UnionGameSDK;
import com.dalrevex.platform.utils.SDKTools;
import com.dalrevex.platform.verify.UnionToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements UnionGameCallback {

    private Dialog dialog;
    private Timer timer;
    /**
     * Stays null until initEngine runs; every lifecycle use checks isLoad first.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Set once by initEngine. It guards both a repeated init and engine calls made before the
     * plugin exists.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * Holds the token from the most recent successful login. It is not cleared on logout.
     */
    private UnionToken unionToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash goes up before the SDK starts, so it covers the screen until the engine view
        // replaces the content and JS asks to hide it.
        showDialog(this);

        String key = "你定义一个 key";
        //使用获取方法
        SDKTools.getMetaData(this,key);

        // Registers before the SDK starts, so JSBridge methods triggered by SDK callbacks can
        // reach this activity.
        JSBridge.setActivity(this);
        UnionGameSDK.share().onCreate(this, savedInstanceState);
        UnionGameSDK.share().registerCallback(this, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // From P upward the window is never laid out into the display cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
    }

    public void showDialog(Activity activity){
        // Each call builds a new Dialog and replaces the field, so hideDialog and onDestroy act on
        // the most recent one.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.splash);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Full screen, a transparent background and a hidden navigation bar let the splash
            // layout fill the whole display.
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        dialog.show();
    }

    /**
     * Dismissal runs 2000 ms later on the Timer's own thread, and onDestroy cancels a pending
     * timer. Each task stops its own timer; the field is read and cleared under the activity's lock.
     * Calling this with no showing dialog does nothing.
     */
    public synchronized void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            final Timer own = new Timer();
            timer = own;
            own.schedule(new TimerTask() {
                @Override
                public void run() {
                    dialog.dismiss();
                    own.cancel();
                    synchronized (MainActivity.this) {
                        if (timer == own) timer = null;
                    }
                }
            }, 2000);
        }
    }

    public void initEngine() {
        if (isLoad)
            return;

        //step1 创建代理对象，用于处理引擎抛出的事件
        mProxy = new RuntimeProxy(this);
        //step2 创建引擎对象，将其添加到界面中
        mPlugin = new GameEngine(MainActivity.this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");
        mPlugin.game_plugin_set_option("gameUrl", "https://cdn.game-host.example/game/index-app.js");
        // Init has to follow the proxy and option setup, because the plugin is configured before
        // it starts. Only then is its view available for setContentView.
        mPlugin.game_plugin_init(3);
        // Replaces the activity content with the engine view; the splash dialog sits in its own
        // window and stays on top.
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }

    public void setUnionToken(UnionToken token) {
        this.unionToken = token;
    }

    public UnionToken getUnionToken() {
        return this.unionToken;
    }

    public void login() {
        UnionGameSDK.share().login(this);
    }

    public void pay(String param) {
        try {
            // param is JSON deserialized into UnionPurchaseParams. A parse or purchase failure is
            // swallowed here, and the purchase outcome only comes back through onPurchaseResult.
            UnionPurchaseParams purchaseParams = GsonUtil.GsonToBean(param, UnionPurchaseParams.class);
            UnionGameSDK.share().purchase(this, purchaseParams);
        } catch (Exception e) {

        }
    }

    public void startTrack(String param) {

        Log.d("UnionGameSDK", "startTrack: " + param);

        try {
            JSONObject json = new JSONObject(param);
            String eventName = json.optString("eventname");
            // Only this exact event name is reported; every other event name is parsed and then
            // ignored.
            if (eventName.equals("entenr_server_first")) {

                Map<String, String> params = new HashMap<>();
                // Missing or empty fields are sent as "0". For example,
                // {"eventname":"entenr_server_first","serverid":"5"} gives roleId "0", serverId
                // "5" and roleLevel "0".
                params.put("roleId", json.optString("roleid").isEmpty() ? "0" : json.optString("roleid"));
                params.put("serverId", json.optString("serverid").isEmpty() ? "0" : json.optString("serverid"));
                params.put("roleLevel", json.optString("rolelevel").isEmpty() ? "0" : json.optString("rolelevel"));

                UnionAnalyticsParams analyticsParams = new UnionAnalyticsParams();
                // The report type is fixed at 21. The server id is also set on the params
                // directly, besides appearing inside gameExtend.
                analyticsParams.setType(21);
                analyticsParams.setServerId(json.optString("serverid").isEmpty() ? "0" : json.optString("serverid"));
                analyticsParams.setGameExtend(GsonUtil.GsonString(params));

                Log.d("UnionGameSDK", "startTrack: " + analyticsParams.getServerId());

                UnionGameSDK.share().report(analyticsParams);
            }


        } catch (Exception e) {

        }
    }

    public void switchAccount() {
        // Both account switch and logout go through SDK logout; the SDK then calls onLogout.
        UnionGameSDK.share().logout();
    }

    public void logout() {
        UnionGameSDK.share().logout();
    }

    public void submit(String param) {
        Log.d("UnionAnalyticsParams", "submit: "+param);
        // The whole JSON param maps straight onto UnionAnalyticsParams, so JS field names must
        // match its fields.
        UnionAnalyticsParams analyticsParams = GsonUtil.GsonToBean(param, UnionAnalyticsParams.class);
        UnionGameSDK.share().report(analyticsParams);
    }

    public void exit() {
        UnionGameSDK.share().exit();
    }

    public void morePay(String productId, String productList) {
    }


    public void openWebView(String param) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Create an implicit intent for the action to open a webpage
                    Intent webIntent = new Intent();
                    webIntent.setAction(Intent.ACTION_VIEW);
                    webIntent.setData(Uri.parse(param));

                    // Check if there's an app that can handle the URL
                    if (webIntent.resolveActivity(getPackageManager()) != null) {
                        Log.d("openWebView = ", webIntent.resolveActivity(getPackageManager()).getClassName());
                        // Display all available browser choices
                        startActivity(Intent.createChooser(webIntent, "Select Browser"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onInitResult(int code, String msg) {
        // Any other code leaves the splash showing and no engine built.
        if (code == UnionSDKStatue.CODE_INIT_SUC) {
            initEngine();
        }
    }

    @Override
    public void onLoginResult(int code, UnionToken unionToken) {
        switch (code) {
            // On success the token is stored and sent to JS as Gson JSON. On failure JS gets "".
            // Other codes are ignored.
            case UnionSDKStatue.CODE_LOGIN_SUC:
                setUnionToken(unionToken);
                Log.d("TAG", "onSuccess: " + GsonUtil.GsonString(unionToken));
                JSBridge.onLogin(GsonUtil.GsonString(unionToken));
                break;
            case UnionSDKStatue.CODE_LOGIN_FAI:
                JSBridge.onLogin("");
                break;

        }
    }

    @Override
    public void onPurchaseResult(int code, String msg) {

    }

    @Override
    public void onReportResult(int code) {

    }

    @Override
    public void onAdRewardVerify() {

    }

    @Override
    public void onLogout() {
        // A fresh splash covers the reload. hideDialog schedules its dismissal 2000 ms later, and
        // JSBridge.onLogout posts a further reload to the main looper.
        showDialog(this);
        ConchJNI.RunJS("window.location.reload()");
        hideDialog();
        JSBridge.onLogout();
    }

    @Override
    public void onSwitchAccount(UnionToken unionToken) {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onGameFunction(int code, String msg) {

    }

    public void openFaq() {
        UnionGameSDK.share().openFaq(this);
    }

    public void openAppStoreComment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, and only afterwards is the SDK told about the back press.
        super.onBackPressed();
        UnionGameSDK.share().onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();

        UnionGameSDK.share().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Before the engine exists mPlugin is null, so the plugin is only paused or resumed after
        // initEngine.
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }

        UnionGameSDK.share().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }

        UnionGameSDK.share().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        UnionGameSDK.share().onStop();
    }


    @Override
    protected void onRestart()
    {
        super.onRestart();

        UnionGameSDK.share().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops a pending splash dismissal from running after the activity is gone, so
        // a splash still showing is dismissed here.
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Destroys the engine only if it was created, then lets the SDK release its resources
        // last.
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }

        UnionGameSDK.share().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        UnionGameSDK.share().onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        UnionGameSDK.share().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        UnionGameSDK.share().onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        UnionGameSDK.share().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after the base context is attached, so the SDK hook sees an activity with a usable
        // context.
        UnionGameSDK.share().attachBaseContext();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        UnionGameSDK.share().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        UnionGameSDK.share().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change, gained or lost, reapplying full screen with system UI
        // handling through NotchTools.
        NotchTools.getFullScreenTools().setFullScreenWithSystemUi(this);

    }

    public void getUserIpAddressLocation() {
    }

}
