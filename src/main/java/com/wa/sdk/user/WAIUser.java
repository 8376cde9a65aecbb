package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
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

/**
 * User component (module USR): sign-in, accounts and the user center.
 */
public interface WAIUser {
    void login(Activity activity, boolean force, WACallback<WALoginResult> callback, String extra);

    void loginUI(Activity activity, boolean force, WACallback<WALoginResult> callback);

    void clearLoginCache();

    void logout();

    void logout(Activity activity);

    void switchAccount(Activity activity, WACallback<WALoginResult> callback);

    void createNewAccount(WACallback<WALoginResult> callback);

    void entryLoginInit(Context context, Intent intent);

    void bindingAccount(Activity activity, String identify, String verifyCode, WABindCallback callback);

    void queryBoundAccount(boolean fromServer, WACallback<WAAccountResult> callback);

    void unBindAccount(String identify, String verifyCode, WACallback<WAResult> callback);

    void openAccountManager(Activity activity, WAAccountCallback callback);

    boolean isBoundPlatformAccount();

    void getAccountInfo(Activity activity, WACallback<WAUser> callback);

    void queryLoginUserAuthenticateState(Activity activity, WACallback<Integer> callback);

    void queryUserCertificationInfo(Activity activity, WACallback<WACertificationInfo> callback);

    boolean canCheckIdentity();

    void setSuspendWindowChangeAccountListener(Activity activity, WACallback<WALoginResult> callback);

    void setSessionInvalidListener(WACallback<WAResult> callback);

    void submitRoleData(Activity activity, Map<String, Object> data);

    void getUserCenterNoticeData(Activity activity, WACallback<WAShortUrlResult> callback);

    void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback);

    void openGameReview(Activity activity, WAGameReviewCallback callback);

    void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback);

    void requestDeleteAccount(WACallback<WADeleteResult> callback);

    void cancelRequestDeleteAccount(String applicationId, WACallback<WAResult> callback);
}
