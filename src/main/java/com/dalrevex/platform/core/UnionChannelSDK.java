/*
 * Acts as the shared entry point between the game, the channel plugins and the server API. It
 * holds the current activity, the package config read from assets, the login token and the init
 * response. initialization() starts the device-id, user, ad and purchase plugins, then asks the
 * server to init; success may show a notice before the init callbacks fire. Login goes
 * channelLoginUnion, then the server token call, then loginCallback, which fills the token and
 * notifies listeners; purchases go onPayOrder, then the server order, then callChannelPurchase.
 * Activity lifecycle calls are fanned out to registered proxies, and most UI paths need an
 * activity set first.
 */
package com.dalrevex.platform.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.dalrevex.platform.api.APIManager;
import com.dalrevex.platform.core.config.InfoBean;
import com.dalrevex.platform.core.itf.UnionSDKExitGameCallback;
import com.dalrevex.platform.core.itf.UnionSDKInitCallback;
import com.dalrevex.platform.core.itf.UnionSDKListener;
import com.dalrevex.platform.core.plugin.ad.UnionAd;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalytics;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchase;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseOrderCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.user.UnionUser;
import com.dalrevex.platform.crash.UnionCrashHandler;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.imlp.user.LoginStatus;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.model.GameConfig;
import com.dalrevex.platform.model.GameCustomFunctionConfig;
import com.dalrevex.platform.model.GamePackageConfig;
import com.dalrevex.platform.model.InitModel;
import com.dalrevex.platform.model.LoginModel;
import com.dalrevex.platform.model.PayOrderModel;
import com.dalrevex.platform.net.http.callback.GameConfigCallback;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.net.http.callback.StringCallback;
import com.dalrevex.platform.utils.SDKRes;
import com.dalrevex.platform.utils.SDKTools;
import com.dalrevex.platform.utils.UnionAlertDialog;
import com.dalrevex.platform.verify.UnionToken;
import com.dalrevex.platform.view.ui.UnionDialogManager;
import com.dalrevex.platform.view.ui.UnionLoader;
import com.dalrevex.window.EasyWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A process-wide singleton reached through getInstance(); its state is plain fields, so every
 * caller sees the same activity, token and listener.
 */
public class UnionChannelSDK {
    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static UnionChannelSDK instance;
    /**
     * Used for dialogs, toasts, resource lookups and exit; set by initialization, setActivity,
     * preInit and commPolicy, and dereferenced without a null check by most UI paths.
     */
    private Activity mActivity;
    /**
     * Receives every forwarded lifecycle event in registration order; a proxy registered twice is
     * called twice, and nothing here removes entries.
     */
    private List<ActivityProxyImlp> activityCallbacks = new ArrayList<>();
    /**
     * Null until loginCallback stores a token and again after onLogout clears it; payment and
     * reporting check its openId before sending anything.
     */
    private UnionToken unionToken = null;
    /**
     * Replaced on every getSDKConfig call, so it reflects the most recent read of the asset file.
     */
    private GamePackageConfig config;
    /**
     * Holds the parameters of the last report() call, stored even when that report is skipped for
     * lack of login.
     */
    private UnionAnalyticsParams unionAnalyticsParams;
    /**
     * Only one listener is kept; every onResult, auth, logout, switch-account and purchase
     * notification goes to it or is dropped when it is null.
     */
    private UnionSDKListener listeners;
    /**
     * Static so it can be registered before the instance exists; initConfig calls initSuc on it
     * after a successful server init.
     */
    private static UnionSDKInitCallback unionSDKInitCallback;
    /**
     * Used only by showDialog and dissmiss; each showDialog call overwrites the reference.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts empty and can only be changed through the private setter.
     */
    private String initExt = "";
    /**
     * Set by onLogout and cleared by loginCallback, so it is true only between a logout and the
     * next successful login.
     */
    private boolean isLogout = false;
    /**
     * Stored only when the init response has code 200; loginCallback copies publishing and policy
     * fields from it, and stays null otherwise.
     */
    InitModel initModel;

    /**
     * Null before the first login; loginCallback rebuilds it with three empty content objects on
     * every login.
     */
    private GameCustomFunctionConfig gameCustomFunctionConfig;

    /**
     * Returns whatever the last getSDKConfig call produced; null if getSDKConfig has never run.
     */
    public GamePackageConfig getConfig() {
        return config;
    }

    public String getInitExt() {
        return initExt;
    }
    private void setInitExt(String initExt) {
        this.initExt = initExt;
    }

    public UnionAnalyticsParams getYZXAnalyticsParams() {
        return unionAnalyticsParams;
    }

    /**
     * Resolves the value against the current activity, so it needs an activity set; the overload
     * below takes an explicit context for callers without one.
     */
    public String getMetaData(String key) {
        return SDKTools.getMetaData(getActivity(), key);
    }

    public String getMetaData(Context context, String key) {
        return SDKTools.getMetaData(context, key);
    }


    /**
     * Static pass-through, so the OAID request setting can be changed without touching the
     * singleton.
     */
    public static void setSupportedRequestOAID(boolean supported) {
        UnionDeviceId.setSupportedRequestOAID(supported);
    }

    /**
     * Treats a session as logged in only when a token exists and its SDK user id is non-empty;
     * this is a different check from the openId test used by payment and reporting.
     */
    public boolean isLogin() {
        return getUnionTK() != null && !TextUtils.isEmpty(getUnionTK().getSdkUserID());
    }

    public boolean isLogout() {
        return isLogout;
    }

    /**
     * Reads ActivityThread's private activity records through reflection and returns the activity
     * of the first record whose paused flag is false.
     */
    public Activity getTopActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);

            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);

            Map<Object, Object> activities = (ArrayMap<Object, Object>) activitiesField.get(activityThread);
            // No tracked activities means no candidate, so null is returned before iterating.
            if (activities.size() < 1) return null;
            // Iteration follows the map's own order, so when several activities are unpaused the
            // first one met wins.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            // Any reflective failure, such as a missing field, ends here and the method falls
            // through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the asset config with the application context before any activity exists, then
     * installs the crash handler.
     */
    public void initApplication(Application application) {
        UnionChannelSDK.getInstance().getSDKConfig(application);
        UnionCrashHandler.getInstance().init(application);

    }

    /**
     * Reads union_config.json from assets and parses it into a GamePackageConfig.
     */
    public GamePackageConfig getSDKConfig(Context context) {
        // Assigned before parsing so that if reading or parsing throws, callers get a fresh
        // default config rather than the previous one.
        config = new GamePackageConfig();
        try {
            config = GsonUtil.GsonToBean(SDKTools.getAssetConfigs(context, "union_config.json"), GamePackageConfig.class);
        } catch (Exception e) {
            // The toast uses the passed context, so it works from an Application as well as an
            // Activity.
            Toast.makeText(context, "参数文件不合法或者未配置", Toast.LENGTH_LONG).show();
        }
        return config;
    }

    /**
     * Shows a floating message window on the current activity for 2000 ms, with layout, animation
     * and text view looked up by resource name; needs an activity to be set.
     */
    public void showToast(final String text) {
        EasyWindow.with(getActivity())
                .setDuration(2000)
                .setContentView(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_toast", "layout"))//设置显示的布局，也可以是View对象
                .setAnimStyle(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_anim", "style"))//设置定义好的动画
                .setText(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_toast_msg", "id"), text)//设置msg的显示内容
                .show();

    }


    public void setYZXAnalyticsParams(UnionAnalyticsParams unionAnalyticsParams) {
        this.unionAnalyticsParams = unionAnalyticsParams;
    }

    /**
     * Lazily creates the shared instance on first use and returns the same object afterwards.
     */
    public static UnionChannelSDK getInstance() {
        if (instance == null) {
            instance = new UnionChannelSDK();
        }
        return instance;
    }

    /**
     * Replaces any previously set listener.
     */
    public void setSDKListener(UnionSDKListener listeners) {
        this.listeners = listeners;
        UnionLog.i("设置接口回调");
    }

    public static void setUnionInitCallback(UnionSDKInitCallback unionInitCallback) {
        unionSDKInitCallback = unionInitCallback;
    }

    public UnionToken getUnionTK() {
        return unionToken;
    }

    /**
     * Dereferences the token directly, so calling it while logged out throws NullPointerException;
     * the value is the channel id copied in loginCallback.
     */
    public String getChannelOpenId() {
        return unionToken.getCresBean().getChannelOpenId();
    }

    /**
     * Same precondition as getChannelOpenId; the value comes from the access token copied in
     * loginCallback.
     */
    public String getChannelToken() {
        return unionToken.getCresBean().getChannelToken();
    }


    public void toExitWithUI() {
        toExitWithUI(null);
    }

    /**
     * Shows a confirm dialog; confirm runs exitSuc and then toExit, cancel runs only exitCancel,
     * and a null callback just skips the notifications.
     */
    public void toExitWithUI(final UnionSDKExitGameCallback callback) {
        Runnable run1 = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Runs before toExit because toExit ends the process and nothing after it
                    // would get a chance to run.
                    callback.exitSuc();
                }
                toExit();
            }
        };
        Runnable run2 = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.exitCancel();
                }
            }
        };
        UnionAlertDialog.showDialog(getActivity(), true, "Prompt", "Please confirm whether to exit the current game.", "", run1, run2);
    }

    /**
     * Brings the home screen forward, finishes the current activity and then ends the process.
     */
    public void toExit() {
        // A HOME category MAIN intent sends the user to the launcher before the game process is
        // killed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
        // Kills the current process by its pid.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(getActivity().getPackageName());
    }

    public void setUnionTK(UnionToken unionToken) {
        this.unionToken = unionToken;
    }


    /**
     * Holds the log text chosen by the report callbacks; it is a shared field, so it carries over
     * between reports.
     */
    String des = "";

    /**
     * Passes the map and callback straight to the API layer.
     */
    public void deliverNotify(Map<String, Object> map, JsonCallback jsonCallback) {
        APIManager.getInstance().deliverNotify(map, jsonCallback);
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Order matters here: the activity is stored first because later steps and failure dialogs
     * read it; plugins are started before the server init call.
     */
    public void initialization(Activity activity) {
        mActivity = activity;
        UnionDeviceId.getInstance().init(activity.getApplication());
        getSDKConfig(activity);
        UnionUser.getInstance().init();
        UnionAd.getInstance().init(activity.getApplication());
        UnionPurchase.getInstance().init();
        // doInit runs whether or not device-id registration throws, so a device-id failure only
        // gets logged and never blocks the server init.
        try {
            UnionDeviceId.register(activity);
            doInit();
        } catch (Exception e) {
            e.printStackTrace();
            UnionLog.i("DeviceIdentifier获取失败");
            doInit();
        }
    }

    /**
     * Sends an empty parameter map to the server init call; code 200 continues to initConfig,
     * while any other code or a network failure reports CODE_INIT_FAI and shows an exit dialog.
     */
    private void doInit() {
        APIManager.getInstance().init(new HashMap<>(), new JsonCallback<InitModel>() {
            @Override
            public void onSuccess(final InitModel result) {
                if (result.getCode() == 200) {
                    // Stored before initConfig so that later logins can copy the publishing fields
                    // from it.
                    initModel = result;
                    UnionLog.i("初始化成功");
                    initConfig(result);
                } else {
                    UnionLog.i("初始化失败");
                    // The listener hears of the failure before the dialog appears; the dialog's
                    // exit button ends the process and its other action does nothing.
                    UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_INIT_FAI, "初始化错误 请检查您的参数");
                    Runnable run1 = new Runnable() {
                        @Override
                        public void run() {
                            toExit();
                        }
                    };
                    Runnable run2 = new Runnable() {
                        @Override
                        public void run() {

                        }
                    };
                    Activity activity = getActivity();
                    // A non-200 response uses the init_fai2 message, while a network failure below
                    // uses init_fai, so users can tell a rejected request from an unreachable
                    // server.
                    UnionAlertDialog.showDialog(activity, false,
                            activity.getString(SDKRes.getResId(activity, "union_alter_title", "string")),
                            activity.getString(SDKRes.getResId(activity, "union_alter_init_fai2", "string")),
                            activity.getString(SDKRes.getResId(activity, "union_alter_exit", "string")), run1, run2);
                }
            }

            @Override
            public void onFailure(Exception e) {
                UnionLog.i("初始化失败");
                UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_INIT_FAI, "初始化错误 请检查您的参数");
                Runnable run1 = new Runnable() {
                    @Override
                    public void run() {
                        toExit();
                    }
                };
                Runnable run2 = new Runnable() {
                    @Override
                    public void run() {

                    }
                };
                Activity activity = getActivity();
                UnionAlertDialog.showDialog(activity, false,
                        activity.getString(SDKRes.getResId(activity, "union_alter_title", "string")),
                        activity.getString(SDKRes.getResId(activity, "union_alter_init_fai", "string")),
                        activity.getString(SDKRes.getResId(activity, "union_alter_exit", "string")), run1, run2);

            }
        });
    }

    /**
     * Sets the activity, then fetches the game config; success goes straight to the callback,
     * while failure reports CODE_INIT_FAI and shows a toast without calling the callback.
     */
    public void commPolicy(Activity activity, GameConfigCallback callback) {
        setActivity(activity);
        try {
            APIManager.getInstance().commPolicy(new HashMap<String, Object>(), new JsonCallback<GameConfig>() {
                @Override
                public void onSuccess(GameConfig result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onFailure(Exception e) {
                    UnionLog.i("初始化失败");
                    UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_INIT_FAI, "初始化错误 请检查您的参数");
                    // The toast context is the passed activity while the text is resolved through
                    // getActivity(), which is the same object unless setActivity ran again in the
                    // meantime.
                    Toast.makeText(activity, getActivity().getString(SDKRes.getResId(getActivity(), "union_alter_init_fai2", "string")), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            UnionLog.i("初始化失败");
            UnionLog.e(e.toString());
        }
    }

    /**
     * When the init response carries a notice with non-empty content, the H5 result and initSuc
     * wait until the notice dialog (type 1) runs its runnable; otherwise they fire at once.
     */
    private void initConfig(final InitModel result) {
        if (result.getData().getNotice() != null && result.getData().getNotice().getContent().length() > 0) {
            UnionDialogManager.getInstance().showNoticDialog(getActivity(), result.getData().getNotice(), 1, new Runnable() {
                @Override
                public void run() {
                    UnionLog.i("UnionDialogManager");
                    // CODE_INIT_SUC_H5 carries the game URL and is sent only when that URL is
                    // non-empty, always before initSuc.
                    if (!TextUtils.isEmpty(result.getData().getApp().getGameUrl())) {
                        UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_INIT_SUC_H5, result.getData().getApp().getGameUrl());
                    }
                    if (unionSDKInitCallback != null) {
                        UnionLog.i("超级SDK:初始化成功");
                        unionSDKInitCallback.initSuc();
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(result.getData().getApp().getGameUrl())) {
                UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_INIT_SUC_H5, result.getData().getApp().getGameUrl());
            }
            if (unionSDKInitCallback != null) {
                UnionLog.i("超级SDK:初始化成功");
                unionSDKInitCallback.initSuc();
            }
        }
        // Runs right away in both branches, so analytics starts without waiting for the notice
        // dialog to close.
        UnionAnalytics.getInstance().init(getActivity());
    }


    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Uses the main-looper handler when present and otherwise falls back to the activity's UI
     * thread.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (mActivity != null) {
            mActivity.runOnUiThread(runnable);
        }
    }


    /**
     * Results are dropped silently when no listener is set.
     */
    public void onResult(int code, String msg) {
        if (listeners != null) {
            listeners.onResult(code, msg);
        }
    }

    private void onResult(int code) {
        onResult(code, "");
    }

    /**
     * Each of these helpers sends its status code with an empty message through onResult.
     */
    public void onInitSuccess() {
        onResult(UnionSDKStatue.CODE_INIT_SUC, "");
    }

    public void onLoginFai() {
        onResult(UnionSDKStatue.CODE_LOGIN_FAI, "");
    }

    public void onPaySuccess() {
        onResult(UnionSDKStatue.CODE_PURCHASE_SUC, "");
    }


    public void onPayFai() {
        onResult(UnionSDKStatue.CODE_PURCHASE_FAI, "");
    }


    public void onInitFai() {
        onResult(UnionSDKStatue.CODE_INIT_FAI, "");
    }

    /**
     * Private, so only loginCallback delivers the token to the listener.
     */
    private void onAuthResult(UnionToken token) {
        if (listeners != null) {
            listeners.onAuthResult(token);
        }
    }


    public void onSwitchAccount() {
        if (listeners != null) {
            listeners.onSwitchAccount();
        }
    }

    /**
     * The token is cleared before the listener runs, so isLogin() is already false inside
     * onLogout. isLogout stays true until the next successful login.
     */
    public void onLogout() {
        unionToken = null;
        isLogout = true;
        UnionLog.i("超级SDK:注销");
        if (listeners != null) {
            listeners.onLogout();
        }
    }

    /**
     * Routes purchase results to the listener's onPurchaseResult instead of onResult.
     */
    public void onPayResult(int code, String msg) {
        if (listeners != null) {
            listeners.onPurchaseResult(code, msg);
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Records the activity and does the user plugin's early setup without contacting the server;
     * initialization() is still needed for the full init.
     */
    public void preInit(Activity activity) {
        setActivity(activity);
        UnionUser.getInstance().earlyInit();
    }


    public void onRequestPermissionResult() {

    }

    /**
     * Forwards to the same proxy method as onRequestPermissionResult below, so either entry name
     * reaches the proxies.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        UnionLog.i("onRequestPermissionsResult");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        UnionLog.i("onKeyDown");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onKeyDown(keyCode, event);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnionLog.i("onActivityResult");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void attachBaseContext() {
        UnionLog.i("attachBaseContext");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.attachBaseContext();
        }
    }

    public void onBackPressed() {
        UnionLog.i("onBackPressed");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onBackPressed();
        }
    }

    /**
     * Delegates with a null bundle, so each proxy receives both onCreate() and onCreate(null).
     */
    public void onCreate() {
        UnionLog.i("onCreate");
        onCreate(null);
    }

    /**
     * Each proxy gets its no-argument onCreate immediately followed by the bundle version, before
     * the next proxy is called.
     */
    public void onCreate(Bundle savedInstanceState) {
        UnionLog.i("onCreate bundle");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onCreate();
            activityCallback.onCreate(savedInstanceState);
        }

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        UnionLog.i("onRestoreInstanceState bundle");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        UnionLog.i("onSaveInstanceState bundle");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onSaveInstanceState(outState);
        }
    }

    public void onInstall() {
        UnionLog.i("onInstall");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onInstall();
        }
    }


    public void onStart() {
        UnionLog.i("onStart");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onStart();
        }
    }

    public void onPause() {
        UnionLog.i("onPause");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onPause();
        }
    }

    public void onResume() {
        UnionLog.i("onResume");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onResume();
        }
    }

    public void onNewIntent(Intent intent) {
        UnionLog.i("onNewIntent");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onStop() {
        UnionLog.i("onStop");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onStop();
        }
    }

    public void onDestroy() {
        UnionLog.i("onDestroy");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onDestroy();
        }
    }


    public void onRestart() {
        UnionLog.i("onRestart");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onRestart();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        UnionLog.i("onConfigurationChanged");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        UnionLog.i("onRequestPermissionResult");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Logs on every touch dispatch before forwarding it.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        UnionLog.i("dispatchTouchEvent");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.dispatchTouchEvent(event);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        UnionLog.i("onWindowFocusChanged");
        for (ActivityProxyImlp activityCallback : activityCallbacks) {
            activityCallback.onWindowFocusChanged(hasFocus);
        }
    }


    /**
     * Appends without a duplicate check; a proxy sees only events dispatched after it was
     * registered.
     */
    public void registerActivity(ActivityProxyImlp activityProxy) {
        UnionLog.i("注册生命周期");
        activityCallbacks.add(activityProxy);
    }


    /**
     * Copies the channel fields from the order response's cres section, plus the order code from
     * its app section, onto the caller's params, then hands them to the order callback.
     */
    public void callChannelPurchase(UnionPurchaseParams unionPurchaseParams, PayOrderModel result, UnionPurchaseOrderCallback callback) {
        UnionLog.i("超级SDK:支付下单成功");

        unionPurchaseParams.setcResChannelOpenId(result.getData().getCres().getChannelOpenId());
        unionPurchaseParams.setcResSign(result.getData().getCres().getSign());
        // Concatenating with an empty string turns the value into text; for example, an int time
        // of 600 becomes "600", and the price is converted the same way.
        unionPurchaseParams.setcResTime(result.getData().getCres().getTime() + "");
        unionPurchaseParams.setcResChannelProductCode(result.getData().getCres().getChannelProductCode());
        unionPurchaseParams.setcResNotifyUrl(result.getData().getCres().getNotifyUrl());
        unionPurchaseParams.setcResChannelProductPrice(result.getData().getCres().getChannelProductPrice() + "");
        unionPurchaseParams.setcResOrderCode(result.getData().getApp().getOrderCode());
        unionPurchaseParams.setcResCount(result.getData().getCres().getCount());
        unionPurchaseParams.setExtrasParams(result.getData().getCres().getExtrasParams());
        unionPurchaseParams.setcResKey(result.getData().getCres().getKey());
        unionPurchaseParams.setHtcUrl(result.getData().getCres().getUrl());
        unionPurchaseParams.setTTToken(result.getData().getCres().getToken());
        unionPurchaseParams.setLianxiangPayKey(result.getData().getCres().getCpprivate());
        callback.order(unionPurchaseParams);
    }

    /**
     * Builds a request with a greq section from the purchase params and a creq section from the
     * caller's map, then creates the order on the server.
     */
    public void onPayOrder(final UnionPurchaseParams unionPurchaseParams, Map<String, Object> map, final UnionPurchaseOrderCallback callback) {
        // A null channel map becomes an empty one, so creq is never null in the request.
        if (map == null) map = new HashMap<>();
        final Map<String, Object> sub = new HashMap<>();
        Map<String, Object> gMap = new HashMap<>();
        // Returns before the loader is shown, so a logged-out call leaves no spinner and never
        // calls the callback.
        if (getUnionTK() == null || TextUtils.isEmpty(getUnionTK().getOpenId())) {
            UnionLog.i("未登录");
            return;
        }
        // The openId sent comes from the params, not from the stored token, even though the
        // token's openId is what gates the call.
        gMap.put("openId", unionPurchaseParams.getOpenId());
        gMap.put("gameId", unionPurchaseParams.getGameId());
        gMap.put("roleId", unionPurchaseParams.getRoleId());
        gMap.put("roleName", unionPurchaseParams.getRoleName());
        gMap.put("roleLevel", unionPurchaseParams.getRoleLevel());
        gMap.put("roleVipLevel", unionPurchaseParams.getRoleVipLevel());
        gMap.put("roleFight", unionPurchaseParams.getRoleFight());
        gMap.put("serverId", unionPurchaseParams.getServerId());
        gMap.put("serverName", unionPurchaseParams.getServerName());
        gMap.put("signVer", unionPurchaseParams.getSignVer());
        gMap.put("gameOrderCode", unionPurchaseParams.getGameOrderCode());
        gMap.put("gameOrderCustomInfo", unionPurchaseParams.getGameOrderCustomInfo());
        gMap.put("gameProductCode", unionPurchaseParams.getGameProductCode());
        gMap.put("gameProductName", unionPurchaseParams.getGameProductName());
        gMap.put("gameProductPrice", unionPurchaseParams.getGameProductPrice());
        gMap.put("ts", unionPurchaseParams.getTs());
        gMap.put("sign", unionPurchaseParams.getSign());
        // Runs after the fixed keys, so any key in the game-extend JSON overrides them; for
        // example, an extend containing roleId replaces the params' roleId.
        gMap.putAll(GsonUtil.GsonToMaps(unionPurchaseParams.getGameExtend()));


        sub.put("greq", gMap);
        sub.put("creq", map);

        // The loader is stopped first in both callbacks so that no error or notice path leaves it
        // on screen.
        UnionLoader.showLoading(getActivity());
        APIManager.getInstance().onPayOrder(sub, new JsonCallback<PayOrderModel>() {
            @Override
            public void onSuccess(final PayOrderModel result) {
                UnionLoader.stopLoading();
                if (result.getCode() == 200) {
                    // A notice with content (dialog type 3) delays the channel purchase until the
                    // dialog runs its runnable.
                    if (result.getData().getNotice() != null && result.getData().getNotice().getContent().length() > 0) {
                        UnionDialogManager.getInstance().showNoticDialog(getActivity(), result.getData().getNotice(), 3, new Runnable() {
                            @Override
                            public void run() {
                                UnionChannelSDK.this.callChannelPurchase(unionPurchaseParams, result, callback);
                            }
                        });
                    } else {
                        UnionChannelSDK.this.callChannelPurchase(unionPurchaseParams, result, callback);
                    }
                } else {
                    UnionLog.i("超级SDK:支付下单失败" + result.getCode());
                    Toast.makeText(getActivity(), "Create order error" + result.getCode(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                UnionLoader.stopLoading();
                UnionLog.i("超级SDK:支付下单失败");
                Toast.makeText(getActivity(), "Create order error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the order with an empty channel section.
     */
    public void onPayOrder(UnionPurchaseParams unionPurchaseParams, UnionPurchaseOrderCallback callback) {
        onPayOrder(unionPurchaseParams, null, callback);
    }


    /**
     * Stores the params, then sends the role event only when a token with a non-empty openId
     * exists; the server's 200 maps to CODE_REPORT_SUC and anything else to CODE_REPORT_FAI.
     */
    public void report(Map<String, Object> sub, final UnionAnalyticsParams unionAnalyticsParams) {
        UnionLog.i("上报事件数据类型: 1-选择服务器,2-创建角色,3-进入游戏,4-等级提升,5-退出游戏");
        UnionLog.i("当前上报类型: " + unionAnalyticsParams.getType());
        this.unionAnalyticsParams = unionAnalyticsParams;
        // A null map is replaced so greq can be added; other entries the caller put in the map are
        // sent along with it.
        if (sub == null) sub = new HashMap<>();
        if (getUnionTK() == null || TextUtils.isEmpty(getUnionTK().getOpenId())) {
            return;
        }
        final WeakHashMap<String, Object> gMap = new WeakHashMap<>();
        gMap.put("openId", getUnionTK().getOpenId());
        gMap.put("type", unionAnalyticsParams.getType());
        gMap.put("gameId", unionAnalyticsParams.getGameId());
        gMap.put("roleId", unionAnalyticsParams.getRoleId());
        gMap.put("roleName", unionAnalyticsParams.getRoleName());
        gMap.put("roleLevel", unionAnalyticsParams.getRoleLevel());
        gMap.put("roleVipLevel", unionAnalyticsParams.getRoleVipLevel());
        gMap.put("roleFight", unionAnalyticsParams.getRoleFight());
        gMap.put("serverId", unionAnalyticsParams.getServerId());
        gMap.put("serverName", unionAnalyticsParams.getServerName());
        gMap.put("ts", unionAnalyticsParams.getTs());
        gMap.put("signVer", unionAnalyticsParams.getSignVer());
        gMap.put("sign", unionAnalyticsParams.getSign());

        sub.put("greq", gMap);

        // type 3 marks that this account has entered the game
        if (unionAnalyticsParams.getType() == 3) {
            SharePreUtil.putBoolean(getActivity(), getUnionTK().getOpenId(), true);
        }


        APIManager.getInstance().report(sub, new JsonCallback<InfoBean>() {
            @Override
            public void onSuccess(InfoBean bean) {
                if (bean.getCode() == 200) {
                    UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_REPORT_SUC, "");
                    // Types 1 to 5 select a log message; any other type leaves des unchanged, so
                    // whatever text it last held is logged.
                    switch (unionAnalyticsParams.getType()) {
                        case 1:
                            des = "超级SDK:选服上报成功";
                            break;
                        case 2:
                            des = "超级SDK:创角上报成功";
                            break;
                        case 3:
                            des = "超级SDK:进入游戏上报成功";
                            break;
                        case 4:
                            des = "超级SDK:升级上报成功";
                            break;
                        case 5:
                            des = "超级SDK:退出游戏上报成功";
                            break;
                        default:
                            break;
                    }
                } else {
                    UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_REPORT_FAI, "");
                    des = "超级SDK:上报失败";
                    // The server's request id is logged on a non-200 result to help match it with
                    // server-side records.
                    UnionLog.i(des + "，RequestId=" + bean.getRequestId());
                }
                UnionLog.i(des);
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure reports the same failure code as a non-200 response.
                UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_REPORT_FAI, "");
                switch (unionAnalyticsParams.getType()) {
                    case 1:
                        des = "超级SDK:选服上报失败";
                        break;
                    case 2:
                        des = "超级SDK:创角上报失败";
                        break;
                    case 3:
                        des = "超级SDK:进入游戏上报失败";
                        break;
                    case 4:
                        des = "超级SDK:升级上报失败";
                        break;
                    case 5:
                        des = "超级SDK:退出游戏上报失败";
                        break;
                    default:
                        break;
                }
                UnionLog.i(des);
            }
        });
    }

    /**
     * Sends a report with a fresh map, so only the greq section is sent.
     */
    public void report(UnionAnalyticsParams unionAnalyticsParams) {
        report(new HashMap<String, Object>(), unionAnalyticsParams);
    }


    public void collect(Map<String, Object> sub) {

    }


    /**
     * Pass-through to the API's channel token call with the caller's map.
     */
    public void verifyChannelUser(Map<String, Object> sub, JsonCallback jsonCallback) {
        APIManager.getInstance().getChannelToken(sub, jsonCallback);
    }

    /**
     * Like the call above, but it also passes the current activity and takes a string callback.
     */
    public void getChannelUserInfo2(Map<String, Object> sub, StringCallback stringCallback) {
        APIManager.getInstance().getChannelToken2(getActivity(), sub, stringCallback);
    }

    public GameCustomFunctionConfig getGameFunctionConfig() {
        return gameCustomFunctionConfig;
    }

    /**
     * Both checks below send an empty parameter map; the response goes to the caller's callback.
     */
    public void userPlayCheck(JsonCallback jsonCallback) {
        APIManager.getInstance().userPlayCheck(new HashMap<String, Object>(), jsonCallback);
    }

    public void heartBeat(JsonCallback jsonCallback) {
        APIManager.getInstance().heartBeat(new HashMap<String, Object>(), jsonCallback);
    }

    public String getPayPrivateKey() {
        return "";
    }

    public int getSubChannel() {
        return 0;
    }


    public boolean isAuto() {
        return false;
    }

    /**
     * Finishes a login: it copies the server's gres fields into the caller's token, stores the
     * token, clears isLogout, and then notifies the listener and loginStatus in that order.
     */
    public void loginCallback(UnionToken results, LoginModel result, Map<String, Object> subParams, LoginStatus loginStatus) {
        this.gameCustomFunctionConfig = new GameCustomFunctionConfig();
        gameCustomFunctionConfig.setQuestionContent(new GameCustomFunctionConfig.GameCustomFunctionConfigContent());
        gameCustomFunctionConfig.setVipContent(new GameCustomFunctionConfig.GameCustomFunctionConfigContent());
        gameCustomFunctionConfig.setMallContent(new GameCustomFunctionConfig.GameCustomFunctionConfigContent());
        results.setOpenId(result.getData().getGres().getOpenId());
        results.setAuth(result.getData().getGres().getAuth());
        results.setCid(result.getData().getGres().getCid());
        results.setGameId(result.getData().getGres().getGameId());
        results.setSign(result.getData().getGres().getSign());
        results.setSignVer(result.getData().getGres().getSignVer());
        results.setTags(result.getData().getGres().getTags());
        results.setPcode(result.getData().getGres().getPcode());
        results.setTs(result.getData().getGres().getTs());
        // Keeps the whole login response as JSON inside the token.
        results.setData(GsonUtil.GsonString(result));
        // If init did not return code 200, initModel is null and these publishing fields stay as
        // they were on the token.
        if (initModel != null) {
            results.setPrivacyUrl(initModel.getData().getGres().getPrivacyUrl());
            results.setServiceUrl(initModel.getData().getGres().getServiceUrl());
            results.setIsbn(initModel.getData().getGres().getIsbn());
            results.setSoftName(initModel.getData().getGres().getSoftName());
            results.setPublishName(initModel.getData().getGres().getPublishName());
            results.setAuthNo(initModel.getData().getGres().getAuthNo());
            results.setOperName(initModel.getData().getGres().getOperName());
            results.setSoftNo(initModel.getData().getGres().getSoftNo());
            results.setIcp(initModel.getData().getGres().getIcp());
            results.setExtend(initModel.getData().getGres().getExtend());
        }
        // Each channel field is copied only when non-null; for example, a null accessToken leaves
        // whatever channel token the caller put on the token before login.
        if (result.getData().getCres() != null) {

            if (result.getData().getCres().getChannelOpenId() != null) {
                results.getCresBean().setChannelOpenId(result.getData().getCres().getChannelOpenId());
            }

            if (result.getData().getCres().getAccessToken() != null) {
                results.getCresBean().setChannelToken(result.getData().getCres().getAccessToken());
            }

            if (result.getData().getCres().getChannelContent() != null) {
                results.getCresBean().setChannelContent(result.getData().getCres().getChannelContent());
            }
        }
        // Stored before any notification, so getUnionTK() returns this token inside the listener
        // and loginStatus callbacks.
        setUnionTK(results);
        isLogout = false;
        UnionLog.d(GsonUtil.GsonString(results));
        if (listeners != null) {
            UnionLog.i("超级SDK:登录成功");
            onAuthResult(results);
        }
        if (loginStatus != null) {
            loginStatus.onSuccess(results);
        }
    }

    /**
     * Builds creq from the token's channel fields, sign and timestamp, sends an empty greq, and
     * asks the server for a login token; code 200 leads to loginCallback, possibly after a type 2
     * notice dialog.
     */
    public void channelLoginUnion(final UnionToken results, Map<String, Object> sub, Map<String, Object> creq, final LoginStatus loginStatus) {
        if (sub == null) sub = new HashMap<>();
        // Shown before the request is built and stopped first in both callbacks.
        UnionLoader.showLoading(getActivity());
        if (creq == null) {
            creq = new HashMap<>();
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelOpenId() != null) {
            // The channel open id is sent under two keys, channelOpenId and pId.
            creq.put("channelOpenId", results.getCresBean().getChannelOpenId());
            creq.put("pId", results.getCresBean().getChannelOpenId());
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelGameId() != null) {
            creq.put("gameId", results.getCresBean().getChannelGameId());
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelToken() != null) {
            creq.put("token", results.getCresBean().getChannelToken());
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelToken() != null) {
            creq.put("gameName", results.getCresBean().getGameName());
        }
        // sign and ts are always put, even when they are null on the token.
        creq.put("sign", results.getSign());
        creq.put("ts", results.getTimeStamp());


        sub.put("creq", creq);
        sub.put("greq", new HashMap<String, Object>());

        // Holds the reassigned map in a final variable so the anonymous callback can capture it.
        final Map<String, Object> finalSub = sub;
        APIManager.getInstance().getToken(sub, new JsonCallback<LoginModel>() {
            @Override
            public void onSuccess(final LoginModel result) {
                UnionLoader.stopLoading();
                if (result.getCode() == 200) {
                    if (result.getData().getNotice() != null && result.getData().getNotice().getContent().length() > 0) {
                        UnionDialogManager.getInstance().showNoticDialog(getActivity(), result.getData().getNotice(), 2, new Runnable() {
                            @Override
                            public void run() {
                                loginCallback(results, result, finalSub, loginStatus);
                            }
                        });
                    } else {
                        loginCallback(results, result, finalSub, loginStatus);
                    }
                } else {
                    UnionLog.i("超级SDK:登录失败" + result.getMsg());
                    getInstance().showToast(getActivity().getString(SDKRes.getResId(getActivity(), "union_alter_login_error", "string")));
                    UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_LOGIN_FAI, "登录失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                UnionLoader.stopLoading();
                UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_LOGIN_FAI, "登录失败");
            }
        });
    }


    /**
     * These overloads fill in the missing arguments with null; the full version turns a null sub
     * or creq into an empty map and skips loginStatus when it is null.
     */
    public void channelLoginUnion(UnionToken results, Map<String, Object> sub, LoginStatus loginStatus) {
        channelLoginUnion(results, sub, null, loginStatus);
    }

    public void channelLoginUnion(UnionToken results, Map<String, Object> sub) {
        channelLoginUnion(results, sub, null);
    }

    public void channelLoginUnion(UnionToken results) {
        channelLoginUnion(results, null);
    }


    public void exit() {

    }

    /**
     * Creates a new progress dialog on the current activity on each call, replacing the stored
     * reference.
     */
    private void showDialog() {
        progressDialog = new ProgressDialog(UnionChannelSDK.getInstance().getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    /**
     * Any exception during dismiss is ignored, including the NullPointerException when showDialog
     * has never run.
     */
    private void dissmiss() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
