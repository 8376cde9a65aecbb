/*
 * Routes the game's calls to the union SDK and its results back to the game. Calls go out to
 * UnionUser for login, logout, exit, reports and dynamic functions, to UnionPurchase for payments,
 * and to UnionChannelSDK for configuration and each activity lifecycle event. Results come in
 * through one UnionSDKListener, which registerCallback installs on UnionChannelSDK and which turns
 * each result into a UnionGameCallback call, logging it first. registerCallback installs that
 * listener and then starts initialization, so results reach the game only once it has been called.
 */
package com.dalrevex.platform.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.UnionSDKStatue;
import com.dalrevex.platform.core.itf.UnionSDKListener;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchase;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.user.UnionUser;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.model.GamePackageConfig;
import com.dalrevex.platform.verify.UnionToken;

/**
 * The game's entry to the union SDK: calls go to the user and purchase plugins and to
 * UnionChannelSDK, and results come back to the game's UnionGameCallback.
 */
public class UnionGameSDK {
    private static UnionGameSDK instance;

    /**
     * Created on the first call and reused afterwards, so every caller shares one instance. The
     * class keeps no state of its own besides this instance.
     */
    public static UnionGameSDK share() {
        if (instance == null) {
            instance = new UnionGameSDK();
        }
        return instance;
    }

    /**
     * Stores the activity, then forwards onCreate to the registered activity proxies.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        UnionChannelSDK.getInstance().preInit(activity);
        UnionChannelSDK.getInstance().onCreate(savedInstanceState);
    }

    /**
     * The listener is set before init runs, so a result reported during init is not lost.
     */
    public void registerCallback(Activity activity, final UnionGameCallback callback) {
        // Maps each union result onto one game callback. A successful login does not come through
        // onResult: it comes through onAuthResult, which carries the token. A failed login comes
        // through onResult and has no token.
        UnionChannelSDK.getInstance().setSDKListener(new UnionSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                switch (code) {
                    case UnionSDKStatue.CODE_INIT_SUC:
                    case UnionSDKStatue.CODE_INIT_FAI:
                        UnionLog.i("onInitResult(" + code + ", " + msg + ")");
                        callback.onInitResult(code, msg);
                        break;
                    case UnionSDKStatue.CODE_LOGIN_FAI:
                        UnionLog.i("onLoginResult(" + code + ", null)");
                        // A failed login has no account, so the game always gets a null token here
                        // and must check for it.
                        callback.onLoginResult(code, null);
                        break;
                    case UnionSDKStatue.CODE_PURCHASE_SUC:
                    case UnionSDKStatue.CODE_PURCHASE_FAI:
                        // Purchase codes that come through onResult go to this listener's own
                        // onPurchaseResult below. They are logged and forwarded exactly like
                        // results that arrive there directly.
                        onPurchaseResult(code, msg);
                        break;
                    case UnionSDKStatue.CODE_REPORT_SUC:
                    case UnionSDKStatue.CODE_REPORT_FAI:
                        UnionLog.i("onReportResult(" + code + ")");
                        callback.onReportResult(code);
                        break;
                    case UnionSDKStatue.CODE_AD_REWARDVERIFY:
                        UnionLog.i("onAdRewardVerify()");
                        callback.onAdRewardVerify();
                        break;
                    case UnionSDKStatue.CODE_EXIT:
                        UnionLog.i("onExit()");
                        callback.onExit();
                        break;
                    // Any code not matched above reaches the game as onGameFunction(code, msg).
                    // For example, 41 from the callback docs becomes onGameFunction(41, msg).
                    // Adding a case here takes that code away from onGameFunction.
                    default:
                        UnionLog.i("onGameFunction(" + code + ", " + msg + ")");
                        callback.onGameFunction(code, msg);
                        break;
                }
            }

            @Override
            public void onAuthResult(UnionToken token) {
                // The token is logged in its JSON form. Success always uses CODE_LOGIN_SUC here,
                // because this callback carries no code of its own.
                UnionLog.i("onLoginResult(" + UnionSDKStatue.CODE_LOGIN_SUC + ", " + GsonUtil.GsonString(token) + ")");
                callback.onLoginResult(UnionSDKStatue.CODE_LOGIN_SUC, token);
            }

            @Override
            public void onSwitchAccount() {
                // The switch event brings no token, so the current one is read back from
                // UnionChannelSDK at the moment of the switch.
                UnionToken token = UnionChannelSDK.getInstance().getUnionTK();
                UnionLog.i("onSwitchAccount(" + GsonUtil.GsonString(token) + ")");
                callback.onSwitchAccount(token);
            }

            @Override
            public void onLogout() {
                UnionLog.i("onLogout()");
                callback.onLogout();
            }

            @Override
            public void onPurchaseResult(int code, String msg) {
                UnionLog.i("onPurchaseResult(" + code + ", " + msg + ")");
                callback.onPurchaseResult(code, msg);
            }
        });
        // Initialization starts only after the listener is in place, so the init result reaches
        // the game through onInitResult.
        UnionChannelSDK.getInstance().initialization(activity);
    }

    public void login(Activity activity) {
        UnionUser.getInstance().login();
    }

    public void logout() {
        UnionUser.getInstance().logout();
    }

    public void exit() {
        UnionUser.getInstance().exit();
    }

    public void report(UnionAnalyticsParams params) {
        UnionUser.getInstance().report(params);
    }

    public void showDynamicFunction(UnionAnalyticsParams params) {
        UnionUser.getInstance().showDynamicFunction(params);
    }

    /**
     * The help screen: dynamic function type 2.
     */
    public void openFaq(Activity activity) {
        // Builds a new params object each time with only the type set. It is passed on the same
        // way showDynamicFunction passes its params.
        UnionAnalyticsParams params = new UnionAnalyticsParams();
        params.setType(2);
        UnionUser.getInstance().showDynamicFunction(params);
    }

    public void purchase(Activity activity, UnionPurchaseParams params) {
        UnionPurchase.getInstance().purchase(params);
    }

    public GamePackageConfig getGameConfig() {
        return UnionChannelSDK.getInstance().getConfig();
    }

    /**
     * This method and the lifecycle methods below only pass the event and its arguments unchanged
     * to UnionChannelSDK. None of them adds any behaviour of its own.
     */
    public void onStart() {
        UnionChannelSDK.getInstance().onStart();
    }

    public void onRestart() {
        UnionChannelSDK.getInstance().onRestart();
    }

    public void onResume() {
        UnionChannelSDK.getInstance().onResume();
    }

    public void onPause() {
        UnionChannelSDK.getInstance().onPause();
    }

    public void onStop() {
        UnionChannelSDK.getInstance().onStop();
    }

    public void onDestroy() {
        UnionChannelSDK.getInstance().onDestroy();
    }

    public void onBackPressed() {
        UnionChannelSDK.getInstance().onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        UnionChannelSDK.getInstance().onNewIntent(intent);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        UnionChannelSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        UnionChannelSDK.getInstance().onSaveInstanceState(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnionChannelSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void attachBaseContext() {
        UnionChannelSDK.getInstance().attachBaseContext();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        UnionChannelSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        UnionChannelSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
