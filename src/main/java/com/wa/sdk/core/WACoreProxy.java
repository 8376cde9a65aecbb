/*
 * Static entry point that starts the SDK and forwards calls to core components. initialize sets up
 * activity tracking, networking and properties, then asks the "WINGA" core to load remote
 * parameters. Only after that load succeeds are all registered core components initialized, the
 * CMP component started and the install campaign reported. User and game setters write straight
 * into WASdkProperties, while most queries go to the "WINGA" core and fall back to an empty string
 * or no action when it is absent. setDebugMode and destroy fan out to every component registered
 * under the CORE module.
 */
package com.wa.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wa.sdk.cmp.WAICmp;
import com.wa.sdk.common.WANetworkManager;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.WAActivityLifecycleUtil;
import com.wa.sdk.common.utils.WACPHelper;

/**
 * [core] Core proxy
 */
public final class WACoreProxy {
    /**
     * Counts failed parameter loads for the current initialize. It is static, so it is shared
     * across calls, and it is reset to zero when initialize starts.
     */
    private static int mRetryInitTimes = 0;

    public static void initialize(Activity activity, final WACallback<Void> callback) {
        mRetryInitTimes = 0;
        // activity must be non-null; its application context is what the network, property and
        // parameter steps receive.
        Context appContext = activity.getApplicationContext();
        //Lifecycle
        WAActivityLifecycleUtil.getInstance().init(activity);
        //network
        WANetworkManager.getInstance().initialized(appContext);
        //property
        WASdkProperties.getInstance().initialize(appContext);

        // 获取Core组件
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        // Without the "WINGA" core nothing is loaded, the callback gets code -102, and no retry is
        // scheduled.
        if (core == null) {
            if (callback != null) {
                callback.onError(-102,
                        "initialize sdk fail, you need integrate WA Sdk first.", null, null);
            }
            return;
        }

        //远程参数
        core.loadParameterAsync(appContext, new WACallback<Void>() {
            // Core components are initialized before the CMP component and the campaign report,
            // and all three run before the callback sees success with code 200.
            @Override
            public void onSuccess(int code, String message, Void r) {
                //core
                coreInitialize(activity);
                //cmp
                cmpInitialize(activity);

                //report install campaign
                reportInstallCampaign(appContext);

                if (callback != null) {
                    callback.onSuccess(200, "Success", null);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(int code, String message, Void r, Throwable throwable) {
                // Retries until the counter passes 5: failures 1 to 5 each schedule another load
                // 1000 ms later on the main thread, and the sixth failure reports the last code
                // and message with a null throwable, giving six load attempts in all.
                mRetryInitTimes++;
                if (mRetryInitTimes > 5) {
                    LogUtil.e("WA_INTERFACE_4.5.0", "initialize sdk fail, please check network.");
                    if (callback != null) {
                        callback.onError(code, message, null, null);
                    }
                    return;
                }
                LogUtil.w("WA_INTERFACE_4.5.0", "initialize sdk fail, retry times:" + mRetryInitTimes + ", error:" + code + ", " + message);
                // Passing this reuses the same anonymous callback, so the next success or failure
                // goes through these handlers and the same counter.
                new Handler(Looper.getMainLooper()).postDelayed(() -> core.loadParameterAsync(appContext, this), 1000);
            }
        });
    }

    private static void cmpInitialize(Activity activity) {
        WAICmp cmp = (WAICmp) WAComponentFactory.createComponent("WINGA", "CMP");
        if (cmp != null) {
            cmp.initialize(activity);
        }
    }

    public static void setClientId(String clientId) {
        WASdkProperties.getInstance().setClientId(clientId);
    }

    public static void setUserId(String userId) {
        WASdkProperties.getInstance().setUserId(userId);
    }

    public static void setGameUserId(String gameUserId) {
        WASdkProperties.getInstance().setGameUserId(gameUserId);
    }

    public static void setNickname(String nickname) {
        WASdkProperties.getInstance().setGameUserNickname(nickname);
    }

    public static void setUserFlag(String userFlag) {
        WASdkProperties.getInstance().setUserFlag(userFlag);
    }

    public static String getUserFlag() {
        return WASdkProperties.getInstance().getUserFlag();
    }

    public static void setServerId(String serverId) {
        WASdkProperties.getInstance().setServerId(serverId);
    }

    public static void setLevel(int level) {
        WASdkProperties.getInstance().setLevel(level);
    }

    public static void setDebugMode(boolean debug) {
        if (debug) {
            LogUtil.e("WA_INTERFACE_4.5.0", "调试已经开启 setDebugMode:" + debug);
        } else {
            LogUtil.d("WA_INTERFACE_4.5.0", "调试关闭 setDebugMode:" + debug);
        }
        // The flag is stored first, then pushed to every CORE component, not only "WINGA".
        WASdkProperties.getInstance().setDebugMode(debug);
        // 获取Core组件
        for (String key : WASdkProperties.getInstance().getComponentsByModule("CORE").keySet()) {
            WAICore core = (WAICore) WAComponentFactory.createComponent(key, "CORE");
            if (core != null) {
                core.setDebugMode(debug);
            }
        }
    }

    public static String getClientId(Context context) {
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        if (core != null) {
            return core.getClientId(context);
        }
        // Returns an empty string when the "WINGA" core is absent.
        return "";
    }

    public static String getPrivacyUpdateTime(Context context) {
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        if (core != null) {
            return core.getPrivacyUpdateTime(context);
        }
        return "";
    }

    public static String getPrivacyUrl(Context context) {
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        if (core != null) {
            return core.getPrivacyUrl(context);
        }
        return "";
    }

    public static void showPrivacyUI(Context context, WACallback<WAResult> callback) {
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        // When the core is absent the callback is never invoked.
        if (core != null) {
            core.showPrivacyUI(context, callback);
        }
    }

    public static void showOpenUrl(Context context, WACallback<WAResult> callback) {
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        if (core != null) {
            core.showOpenUrl(context, callback);
        }
    }

    private static void coreInitialize(Activity activity) {
        // 获取Core组件
        for (String key : WASdkProperties.getInstance().getComponentsByModule("CORE").keySet()) {
            WAICore core = (WAICore) WAComponentFactory.createComponent(key, "CORE");
            if (core != null) {
                core.initialize(activity);
                // For a core key of "GHGP" or "GHGL" in a package where isOfficialPackage is
                // false, an integration warning is logged and, in debug mode, toasted; the
                // component has already been initialized.
                if (!WASdkProperties.getInstance().isOfficialPackage()
                        && ("GHGP".equals(key) || "GHGL".equals(key))) {
                    WACPHelper.tipsDebug("接入错误：Google包无需接入 " + key + " 模块");
                }
            }
        }
    }

    private static void reportInstallCampaign(Context context) {
        WAICore core = (WAICore) WAComponentFactory.createComponent("WINGA", "CORE");
        if (core != null) {
            core.reportInstallCampaign(context);
        }
    }

    public static void destroy(Context context) {
        //core
        for (String key : WASdkProperties.getInstance().getComponentsByModule("CORE").keySet()) {
            WAICore core = (WAICore) WAComponentFactory.createComponent(key, "CORE");
            if (core != null) {
                core.destroy(context);
            }
        }
    }

    public static void exitGame(Activity activity, String componentID, WACallback<WAResult> callback) {
        WAICore core = (WAICore) WAComponentFactory.createComponent(componentID, "CORE");
        // A missing component is treated as a successful exit with code 200, so callers proceed as
        // if the exit was confirmed.
        if (core == null) {
            if (callback != null) {
                callback.onSuccess(200, "exit success", null);
            }
            return;
        }
        core.exitGame(activity, callback);
    }

    public static void clearClientId(Context context) {
        WASdkProperties.getInstance().clearClientId(context);
    }

}
