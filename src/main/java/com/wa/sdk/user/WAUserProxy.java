/*
 * Routes user-account calls from the SDK's public API to platform-specific user components. Each
 * method asks WAComponentFactory for a component by a platform key and a module key ("USR", or
 * "CORE" for app review), casts it to WAIUser or WAICore, and forwards the call. A null component
 * is treated as "platform unavailable": the method then reports an error through the callback,
 * logs, or returns a default. Some methods target a platform the caller names, some a fixed
 * default key, and logout and entryLoginInit fan out to every USR component WASdkProperties lists.
 * The class keeps no state of its own; the component registry and login flow type live in the
 * WASdkProperties singleton.
 */
package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.common.utils.WAUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WAICore;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WADeleteResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;
import com.wa.sdk.user.model.WAUser;

import java.util.Map;
import java.util.Set;

/**
 * Proxy class for interface call.<br>
 * <b>Note:</b> Use internal in SDK.
 */
public final class WAUserProxy {

    /**
     * Get current channel.
     */
    public static String getCurrChannel() {
        // Starts as the empty string so every path returns a non-null value: either this, a
        // non-null map key, or the normalized manifest value.
        String channel = "";
        // The map is used without a null check, so getComponentsByModule is expected to return an
        // empty map rather than null when no user components are registered.
        Map<String, WAComponent> usrComponents = WASdkProperties.getInstance().getComponentsByModule("USR");
        // With no USR components at all, the method returns "" at once and the manifest meta-data
        // below is not consulted.
        if (usrComponents.isEmpty()) {
            return channel;
        }

        Set<String> names = usrComponents.keySet();
        // Returns the first key that is not one of the three skipped keys. For example, a map
        // holding one skipped key and "ABC" yields "ABC", while a map holding only skipped keys
        // falls through to the manifest lookup. If several channel components are registered, the
        // winner depends on the iteration order of the map WASdkProperties returns.
        for (String name : names) {
            if (name.equals("WINGA")) {
                continue;
            }
            if (name.equals("WECHAT")) {
                continue;
            }
            if (name.equals("QQ")) {
                continue;
            }
            return name;
        }

        // No channel component found, fall back to the manifest meta data
        Context context = WASdkProperties.getInstance().getApplicationContext();
        // Reads the channel mark from the application's manifest meta-data using the application
        // context held by WASdkProperties.
        channel = WAUtil.getMataDataFromManifest(context, "com.wa.sdk.CHANNEL_CONFIG_MARK");

        // Normalizes a null or empty meta-data value to "", so callers can compare the result
        // without a null check.
        if (StringUtil.isEmpty(channel)) {
            channel = "";
        }

        return channel;
    }

    /**
     * Set login flow type.
     * @param flowType login flow type.
     */
    public static void setLoginFlowType(int flowType) {
        // The value is only stored on the shared WASdkProperties singleton, so it affects whatever
        // login code reads it later, not this class.
        WASdkProperties.getInstance().setLoginFlowType(flowType);
    }

    /**
     * Login.<br>
     * <b>Note:</b> Login api for special plaf.
     * @param activity App activity.
     * @param plaf platform.
     * @param callback login callback.
     * @param extra login param;
     */
    public static void login(final Activity activity, final String plaf, final WACallback<WALoginResult> callback, String extra) {
        // The component is created under the platform key the caller passes. When the factory
        // cannot supply it, the callback (if any) gets code -102 and nothing else happens.
        final WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(-102, "Login api not supported for " + plaf + " platform : load api failed", null, null);
            }
            return;
        }

        // The extra login parameter is rewrapped together with the platform key only for keys
        // starting with "YSDK" or for platforms WASdkProperties marks as multi-platform modules.
        // Other platforms receive extra unchanged, which may be null, as switchAccount passes.
        if (plaf.startsWith("YSDK") || WASdkProperties.getInstance().isMultiPlatformModule(plaf)) {
            extra = WAUtil.extraWrapper(plaf, extra);
        }

        // The component's login is always called with false as its second argument from here;
        // loginUI is the route that passes a caller-chosen force flag.
        user.login(activity, false, callback, extra);
    }

    /**
     * UI Login.
     * @param activity App activity.
     * @param force Whether force to show login view.
     * @param callback Login callback.
     */
    public static void loginUI(Activity activity, boolean force, WACallback<WALoginResult> callback) {
        // UI login always uses the fixed default user component, whatever getCurrChannel would
        // report.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(-102,
                        "Login api not supported ui login : load api failed", null, null);
            }
            return;
        }

        user.loginUI(activity, force, callback);
    }

    /**
     * Clear login cache.
     */
    public static void clearLoginCache() {
        // A missing default component makes this a silent no-op; there is no callback to report
        // to.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (user == null) {
            return;
        }
        user.clearLoginCache();
    }

    /**
     * Logout.
     */
    public static void logout() {
        LogUtil.i("WA_INTERFACE_4.5.0", "退出登录");
        Map<String, WAComponent> components = WASdkProperties.getInstance().getComponentsByModule("USR");
        // Fans out to every registered USR component, recreating each from its own platform and
        // module keys. Components the factory cannot create are skipped, so one missing platform
        // does not stop the others from logging out.
        for (WAComponent component : components.values()) {
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (user != null) {
                user.logout();
            }
        }
    }

    /**
     * logout
     * @param activity Activity passed to every platform's logout.
     */
    public static void logout(Activity activity) {
        Map<String, WAComponent> components = WASdkProperties.getInstance().getComponentsByModule("USR");
        // Same fan-out as the no-argument logout, but each component receives the caller's
        // Activity.
        for (WAComponent component : components.values()) {
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (user != null) {
                user.logout(activity);
            }
        }
    }

    /**
     * Binding account.
     */
    public static void bindingAccount(Activity activity, String identify, String verifyCode, WABindCallback callback) {
        // Binding, querying and unbinding accounts go only through the fixed default user
        // component. When it is missing, the error is logged only if a callback was supplied, and
        // the method returns.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA account manager not supported");
            }
            return;
        }
        wa.bindingAccount(activity, identify, verifyCode, callback);
    }

    /**
     * Query bound account.
     */
    public static void queryBoundAccount(WACallback<WAAccountResult> callback) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA account manager not supported");
            }
            return;
        }
        // The component's query is called with true as its first argument; callers of this proxy
        // cannot choose that flag.
        wa.queryBoundAccount(true, callback);
    }

    /**
     * Unbind account.
     */
    public static void unBindAccount(String identify, String verifyCode, WACallback<WAResult> callback) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA account manager not supported");
            }
            return;
        }
        wa.unBindAccount(identify, verifyCode, callback);
    }

    /**
     * Switch account.
     */
    public static void switchAccount(Activity activity, String plaf, final WACallback<WALoginResult> callback) {
        // Only this one platform key gets a dedicated switchAccount call on its component, with
        // its own error callback (code -102) when the component is missing.
        if ("QIHU360".equals(plaf)) {
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
            if (user == null) {
                LogUtil.e("WA_INTERFACE_4.5.0", "Login platform QIHU360 not supported!");
                if (callback != null) {
                    callback.onError(-102, "Login platform QIHU360 not supported!", null, null);
                }
                return;
            }
            user.switchAccount(activity, callback);
        } else {
            // Other plaf call login(...)
            login(activity, plaf, new WACallback<WALoginResult>() {
                @Override
                public void onSuccess(int result, String msg, WALoginResult data) {
                    // callback may be null, so each relayed event checks it before forwarding.
                    if (callback != null) {
                        callback.onSuccess(result, msg, data);
                    }
                }

                @Override
                public void onCancel() {
                    // On this path a cancelled login reaches the caller as onError with code -203
                    // and null data, so the caller's onCancel is never invoked by the adapter.
                    if (callback != null) {
                        callback.onError(-203, "Login failed!", null, null);
                    }
                }

                @Override
                public void onError(int result, String msg, WALoginResult data, Throwable t) {
                    if (callback != null) {
                        // Errors from login, including its -102 "component missing" error, are
                        // forwarded unchanged with their original code, data and throwable.
                        callback.onError(result, msg, data, t);
                    }
                }
            }, null);
        }
    }

    /**
     * Create new account.
     */
    public static void createNewAccount(WACallback<WALoginResult> callback) {
        // The new account is created through the fixed default component only; the caller's
        // callback receives the resulting login result.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA account manager not supported");
            }
            return;
        }
        wa.createNewAccount(callback);
    }

    /**
     * Open account manager.
     */
    public static void openAccountManager(Activity activity, WAAccountCallback callback) {
        // The account manager is opened through the fixed default component; without it the method
        // returns after an optional log.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA account manager not supported");
            }
            return;
        }
        wa.openAccountManager(activity, callback);
    }

    /**
     * Whether a platform account is bound.
     * @return flag
     */
    public static boolean isBoundPlatformAccount() {
        // Returns false when the default component is missing, so false means either "not bound"
        // or "no default component available".
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            return false;
        }
        return wa.isBoundPlatformAccount();
    }

    /**
     * Get user info.
     */
    public static void getAccountInfo(Activity activity, String plaf, WACallback<WAUser> callback) {
        // Looks up the caller's platform. On failure the callback (if any) gets code 400 and the
        // failure is always logged, even without a callback.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(400,
                        "Platform \"" + plaf + "\" not supported!", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "Get account info failed: Platform \"" + plaf + "\" not found");
            return;
        }
        user.getAccountInfo(activity, callback);
    }

    /**
     * Query loginUser authenticate state.
     */
    public static void queryLoginUserAuthenticateState(Activity activity, String plaf, WACallback<Integer> callback) {
        // Same lookup and error handling as getAccountInfo: code 400 to the callback, plus an
        // unconditional log.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(400,
                        "Platform \"" + plaf + "\" not supported!", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "Query loginUser authenticate state failed: Platform \"" + plaf + "\" not found");
            return;
        }
        user.queryLoginUserAuthenticateState(activity, callback);
    }

    /**
     * Set suspend window change account listener.
     */
    public static void setSuspendWindowChangeAccountListener(Activity activity, String plaf,
                                                             WACallback<WALoginResult> callback) {
        // Registers the caller's callback with the named platform's component. A missing component
        // yields code 400 immediately instead of a later account-change event.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(400,
                        "Platform \"" + plaf + "\" not supported!", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "Set suspend window change account listener failed: Platform \"" + plaf + "\" not found");
            return;
        }
        user.setSuspendWindowChangeAccountListener(activity, callback);
    }

    /**
     * Set session invalid listener.
     */
    public static void setSessionInvalidListener(String plaf, WACallback<WAResult> callback) {
        // Same pattern for session invalidation: the listener is handed to the platform component,
        // or the callback gets code 400 at once.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(400,
                        "Platform \"" + plaf + "\" not supported!", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "Set session invalid listener failed: Platform \"" + plaf + "\" not found");
            return;
        }
        user.setSessionInvalidListener(callback);
    }

    /**
     * Submit role data.
     */
    public static void submitRoleData(String plaf, Activity activity, Map<String, Object> data) {
        // Role data has no callback, so a missing platform is reported only in the log, and the
        // data map is passed on as given.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Submit role data failed: Platform \"" + plaf + "\" not found");
            return;
        }
        user.submitRoleData(activity, data);
    }

    /**
     * Init login module for every user component.
     */
    public static void entryLoginInit(Context context, Intent intent) {
        // Runs the entry-point login initialization on every registered USR component, skipping
        // any the factory cannot create. It takes a Context and Intent, so it needs no Activity.
        Map<String, WAComponent> components = WASdkProperties.getInstance()
                .getComponentsByModule("USR");
        for (WAComponent component : components.values()) {
            WAIUser user = (WAIUser) WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (user != null) {
                user.entryLoginInit(context, intent);
            }
        }
    }

    /**
     * Get user center notice data.
     */
    public static void getUserCenterNotice(Activity activity, WACallback<WAShortUrlResult> callback) {
        // Notice data is fetched only through the fixed default component; when it is missing the
        // callback gets code 400 and the failure is logged.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                callback.onError(
                        400,
                        "Platform \"WAConstants.CHANNEL_WA\" not supported!",
                        null,
                        null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA get user center Notice not supported");
            return;
        }

        wa.getUserCenterNoticeData(activity, callback);
    }

    /**
     * Show user center ui.
     */
    public static void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback) {
        // Same lookup and code-400 error path as getUserCenterNotice, but the component shows its
        // UI instead of returning data.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            if (callback != null) {
                callback.onError(
                        400,
                        "Platform \"WAConstants.CHANNEL_WA\" not supported!",
                        null,
                        null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA show user center ui not supported");
            return;
        }

        wa.showUserCenterNoticeUI(activity, callback);
    }

    /**
     * Query loginUser certification info.
     */
    public static void queryUserCertificationInfo(Activity activity, String plaf, WACallback<WACertificationInfo> callback) {
        // Certification info comes from the caller's platform component, with the same code-400
        // error and log when it is missing.
        WAIUser user = (WAIUser) WAComponentFactory.createComponent(plaf, "USR");
        if (user == null) {
            if (callback != null) {
                callback.onError(400,
                        "Platform \"" + plaf + "\" not supported!", null, null);
            }
            LogUtil.e("WA_INTERFACE_4.5.0", "Query loginUser authenticate state failed: Platform \"" + plaf + "\" not found");
            return;
        }
        user.queryUserCertificationInfo(activity, callback);
    }

    /**
     * Open account center. Only logs when the WA user module is unavailable.
     */
    public static void openAccountCenter(Activity activity, WAAccountCallback callback) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA AccountCenter not supported");
        }
    }

    /**
     * Open real name auth manager. Only logs when the WA user module is unavailable.
     */
    public static void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA RealNameAuth not supported");
        }
    }

    /**
     * Check whether the real name authentication can be opened. Always false.
     */
    public static boolean canOpenRealNameAuth(Activity activity) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA RealNameAuth not supported");
        }
        return false;
    }
    /**
     * Open account switch manager. Only logs when the WA user module is unavailable.
     */
    public static void openAccountSwitchManager(Activity activity, WACallback<WALoginResult> callback) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA AccountSwitch not supported");
        }
    }

    /**
     * Check whether the account switch can be opened. Always false.
     */
    public static boolean canOpenAccountSwitch() {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA canOpenAccountSwitch not supported");
        }
        return false;
    }

    /**
     * Check whether the account manager can be opened. Always false.
     */
    public static boolean canOpenAccountManager() {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA canOpenAccountManager not supported");
        }
        return false;
    }

    /**
     * Open app review
     */
    public static void openReview(Activity activity, WACallback<Boolean> callback) {
        // App review is the one request here served by a CORE-module component, looked up under a
        // fixed platform key and cast to WAICore instead of WAIUser.
        WAICore wa = (WAICore) WAComponentFactory.createComponent("GOOGLE", "CORE");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA openReview not supported");
            if (callback != null) {
                // On failure the callback's data argument is true, unlike the error paths above,
                // which pass null.
                callback.onError(400,
                        "WA openReview not supported",
                        true,
                        null);
            }
            return;
        }
        wa.openReview(activity, callback);
    }

    /**
     * Open privacy policy agreement. Initializes the components, then only logs when the WA user module is unavailable.
     */
    public static void openPrivacyAgreementWindow(Activity activity, WACallback<Boolean> callback) {
        // Initializes components from this activity before the lookup; this is the only method in
        // the class that calls initComponents itself.
        WASdkProperties.getInstance().initComponents(activity);
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy--WA openPrivacyAgreementWindow not supported");
        }
    }

    /**
     * Open game review.
     */
    public static void openGameReview(Activity activity, WAGameReviewCallback callback) {
        // Game review goes through the fixed default user component; when it is missing, only a
        // log is written.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy-- WA openReview not supported");
            return;
        }
        wa.openGameReview(activity, callback);
    }

    /**
     * Request to apply for account deletion.
     */
    public static void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback) {
        // The UI flow for a deletion request; a missing default component is only logged.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy-- WA requestDeleteAccountUI not supported");
            return;
        }
        wa.requestDeleteAccountUI(activity, callback);
    }

    /**
     * Request to apply for account deletion.
     */
    public static void requestDeleteAccount(WACallback<WADeleteResult> callback) {
        // The non-UI request hands its result to the callback as a WADeleteResult.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy-- WA requestDeleteAccount not supported");
            return;
        }
        wa.requestDeleteAccount(callback);
    }

    /**
     * Cancel the request for account deletion.
     */
    public static void cancelRequestDeleteAccount(String applicationId, WACallback<WAResult> callback) {
        // Cancels a pending deletion identified by the applicationId the caller supplies; a
        // missing default component is only logged.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy-- WA cancelRequestDeleteAccount not supported");
            return;
        }
        wa.cancelRequestDeleteAccount(applicationId, callback);
    }

    /**
     * Whether identity check is valid or not.
     */
    public static boolean canCheckIdentity() {
        // Returns false when the default component is missing, after logging, so callers get false
        // both when the component reports no identity check and when there is no component.
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy-- WA canCheckIdentity not supported");
            return false;
        }
        return wa.canCheckIdentity();
    }

    /**
     * Identity check. Only logs when the WA user module is unavailable.
     */
    public static void identityCheck(String name, String idNumber, WACallback<WAResult> callback) {
        WAIUser wa = (WAIUser) WAComponentFactory.createComponent("WINGA", "USR");
        if (wa == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "WAUserProxy-- WA identityCheck not supported");
        }
    }
}
