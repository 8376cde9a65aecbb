/*
 * Stand-in for the WINGA sign-in service (not rebuilt): one local account per install, its user
 * id kept in SharedPreferences; each login opens a session with a new token. The account manager
 * is the SDK's own WAAccountActivity.
 */
package com.wa.sdk.stub.winga;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.WAIUser;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WABindResult;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WADeleteResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;
import com.wa.sdk.user.model.WAUser;
import com.wa.sdk.wa.user.ui.activity.WAAccountActivity;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class WingaUser implements WAIUser {
    private static final String TAG = "WASDK_WINGA";
    private static final String PREFS = "wa_sdk_stub_winga_user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_BOUND = "bound";
    private static final int REQUEST_ACCOUNT_MANAGER = 0x5741;

    private static SharedPreferences prefs() {
        return WASdkProperties.getInstance().getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Opens a session for the install's account (made on first use) with a new token.
     */
    private static WALoginResult openSession(boolean newAccount) {
        SharedPreferences sp = prefs();
        String userId = sp.getString(KEY_USER_ID, null);
        if (userId == null || newAccount) {
            userId = String.valueOf(10000000 + new SecureRandom().nextInt(90000000));
        }
        String token = UUID.randomUUID().toString();
        sp.edit().putString(KEY_USER_ID, userId).putString(KEY_TOKEN, token).apply();
        WASdkProperties.getInstance().setUserId(userId);
        LogUtil.i(TAG, "login userId:" + userId);
        return new WALoginResult(userId, token);
    }

    /**
     * @return the user id of the open session, or null
     */
    private static String sessionUserId() {
        SharedPreferences sp = prefs();
        return sp.getString(KEY_TOKEN, null) == null ? null : sp.getString(KEY_USER_ID, null);
    }

    private static void closeSession() {
        prefs().edit().remove(KEY_TOKEN).apply();
        WASdkProperties.getInstance().setUserId(null);
        LogUtil.i(TAG, "session closed");
    }

    @Override
    public void login(Activity activity, boolean force, WACallback<WALoginResult> callback, String extra) {
        callback.onSuccess(200, "Login success", openSession(false));
    }

    @Override
    public void loginUI(Activity activity, boolean force, WACallback<WALoginResult> callback) {
        callback.onSuccess(200, "Login success", openSession(false));
    }

    @Override
    public void clearLoginCache() {
        closeSession();
    }

    @Override
    public void logout() {
        closeSession();
    }

    @Override
    public void logout(Activity activity) {
        closeSession();
    }

    @Override
    public void switchAccount(Activity activity, WACallback<WALoginResult> callback) {
        closeSession();
        callback.onSuccess(200, "Login success", openSession(false));
    }

    @Override
    public void createNewAccount(WACallback<WALoginResult> callback) {
        callback.onSuccess(200, "Login success", openSession(true));
    }

    @Override
    public void entryLoginInit(Context context, Intent intent) {
        LogUtil.d(TAG, "entryLoginInit " + intent);
    }

    @Override
    public void bindingAccount(Activity activity, String identify, String verifyCode, WABindCallback callback) {
        prefs().edit().putBoolean(KEY_BOUND, true).apply();
        callback.onSuccess(200, "Bind success", new WABindResult());
    }

    @Override
    public void queryBoundAccount(boolean fromServer, WACallback<WAAccountResult> callback) {
        callback.onSuccess(200, "success", new WAAccountResult());
    }

    @Override
    public void unBindAccount(String identify, String verifyCode, WACallback<WAResult> callback) {
        prefs().edit().remove(KEY_BOUND).apply();
        callback.onSuccess(200, "Unbind success", new WAResult());
    }

    /**
     * Opens WAAccountActivity; when it closes, the callback hears of a changed login account.
     */
    @Override
    public void openAccountManager(Activity activity, WAAccountCallback callback) {
        final String before = sessionUserId();
        WACallbackManager.getInstance().registerCallbackImpl(REQUEST_ACCOUNT_MANAGER, (resultCode, data) -> {
            String now = sessionUserId();
            if (callback != null && !Objects.equals(before, now)) {
                callback.onLoginAccountChanged(now == null ? null
                        : new WALoginResult(now, prefs().getString(KEY_TOKEN, null)));
            }
        });
        activity.startActivityForResult(new Intent(activity, WAAccountActivity.class), REQUEST_ACCOUNT_MANAGER);
    }

    @Override
    public boolean isBoundPlatformAccount() {
        return prefs().getBoolean(KEY_BOUND, false);
    }

    @Override
    public void getAccountInfo(Activity activity, WACallback<WAUser> callback) {
        callback.onSuccess(200, "success", new WAUser());
    }

    @Override
    public void queryLoginUserAuthenticateState(Activity activity, WACallback<Integer> callback) {
        // 0: not authenticated; this service has no real-name authentication.
        callback.onSuccess(200, "success", 0);
    }

    @Override
    public void queryUserCertificationInfo(Activity activity, WACallback<WACertificationInfo> callback) {
        callback.onSuccess(200, "success", new WACertificationInfo());
    }

    @Override
    public boolean canCheckIdentity() {
        return false;
    }

    @Override
    public void setSuspendWindowChangeAccountListener(Activity activity, WACallback<WALoginResult> callback) {
        LogUtil.d(TAG, "suspend window change account listener set");
    }

    @Override
    public void setSessionInvalidListener(WACallback<WAResult> callback) {
        LogUtil.d(TAG, "session invalid listener set");
    }

    @Override
    public void submitRoleData(Activity activity, Map<String, Object> data) {
        LogUtil.d(TAG, "submitRoleData " + data);
    }

    /**
     * The notice data is for the signed-in user's character; an error when nobody is signed in.
     */
    @Override
    public void getUserCenterNoticeData(Activity activity, WACallback<WAShortUrlResult> callback) {
        String userId = sessionUserId();
        if (userId == null) {
            callback.onError(401, "Not logged in", null, null);
            return;
        }
        callback.onSuccess(200, "success", new WAShortUrlResult(userId));
    }

    @Override
    public void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback) {
        callback.onSuccess(200, "success", new WAShortUrlResult(sessionUserId()));
    }

    @Override
    public void openGameReview(Activity activity, WAGameReviewCallback callback) {
        callback.onReviewComplete();
    }

    @Override
    public void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback) {
        callback.onSuccess(200, "success", new WAResult());
    }

    @Override
    public void requestDeleteAccount(WACallback<WADeleteResult> callback) {
        callback.onSuccess(200, "success", new WADeleteResult());
    }

    @Override
    public void cancelRequestDeleteAccount(String applicationId, WACallback<WAResult> callback) {
        callback.onSuccess(200, "success", new WAResult());
    }
}
