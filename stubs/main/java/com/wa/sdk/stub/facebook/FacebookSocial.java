/*
 * Stand-in for the Facebook social platform (not served): every call answers its callback with
 * success and a new result of the callback's type; calls without a callback log what they got.
 */
package com.wa.sdk.stub.facebook;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.social.WAISocial;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAGroupResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WALoadAchievementResult;
import com.wa.sdk.social.model.WAPlayer;
import com.wa.sdk.social.model.WARankResult;
import com.wa.sdk.social.model.WARequestSendResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;
import com.wa.sdk.social.model.WAUpdateAchievementResult;

import java.util.Collection;
import java.util.List;

public class FacebookSocial implements WAISocial {
    private static final String TAG = "WASDK_FACEBOOK";

    private static <T> void ok(WACallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(200, "success", result);
        }
    }

    @Override
    public void share(Activity activity, WAShareContent shareContent, boolean isSystem, String extraInfo,
                      WACallback<WAShareResult> callback) {
        ok(callback, new WAShareResult());
    }

    @Override
    public void appInvite(Activity activity, String deepLink, String referralCode, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void queryInvitableFriends(Activity activity, long limit, WACallback<WAFriendsResult> callback) {
        ok(callback, new WAFriendsResult());
    }

    @Override
    public void sendRequest(Activity activity, String title, String message, String type, String actionType,
                            List<String> listUser, WACallback<WARequestSendResult> callback, String extraInfo) {
        ok(callback, new WARequestSendResult());
    }

    @Override
    public void sendRequest(Activity activity, String title, String message,
                            WACallback<WARequestSendResult> callback, String extraInfo) {
        ok(callback, new WARequestSendResult());
    }

    @Override
    public void gameInvite(Activity activity, String title, String message, List<String> listFriendsGameId,
                           WACallback<WAInviteResult> callback) {
        ok(callback, new WAInviteResult());
    }

    @Override
    public void createInviteRecord(String platform, Collection<String> listFriendsGameId, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void inviteInstallReward(Activity activity, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void inviteEventReward(String gameEvent, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void queryFriends(Activity activity, WACallback<WAFriendsResult> callback) {
        ok(callback, new WAFriendsResult());
    }

    @Override
    public void queryFBGraphObjects(Activity activity, String ids, WACallback<WAFBGraphObjectResult> callback) {
        ok(callback, new WAFBGraphObjectResult());
    }

    @Override
    public void fbSendGift(Activity activity, String appRequestTitle, String appRequestContent, String giftId, List<String> userIds,
                           WACallback<WAGiftingResult> callback) {
        ok(callback, new WAGiftingResult());
    }

    @Override
    public void fbAskForGift(Activity activity, String appRequestTitle, String appRequestContent, String giftId, List<String> userIds,
                             WACallback<WAGiftingResult> callback) {
        ok(callback, new WAGiftingResult());
    }

    @Override
    public void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        ok(callback, new WAFBGameRequestResult());
    }

    @Override
    public void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        ok(callback, new WAFBGameRequestResult());
    }

    @Override
    public void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void signInGame(Activity activity, WACallback<WAPlayer> callback) {
        ok(callback, new WAPlayer());
    }

    @Override
    public void getPlayerInfo(Activity activity, WACallback<WAPlayer> callback) {
        ok(callback, new WAPlayer());
    }

    @Override
    public void unlockAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        ok(callback, new WAUpdateAchievementResult());
    }

    @Override
    public void increaseAchievement(Activity activity, String achievementId, int numSteps,
                                    WACallback<WAUpdateAchievementResult> callback) {
        ok(callback, new WAUpdateAchievementResult());
    }

    @Override
    public void displayAchievement(Activity activity) {
        LogUtil.i(TAG, "displayAchievement " + activity.getClass().getSimpleName());
    }

    @Override
    public void displayAchievement(Activity activity, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void isGameSignedIn(Activity activity, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void setStepsAchievement(Activity activity, String achievementId, int numSteps,
                                    WACallback<WAUpdateAchievementResult> callback) {
        ok(callback, new WAUpdateAchievementResult());
    }

    @Override
    public void revealAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        ok(callback, new WAUpdateAchievementResult());
    }

    @Override
    public void loadAchievements(Activity activity, boolean forceReload, WACallback<WALoadAchievementResult> callback) {
        ok(callback, new WALoadAchievementResult());
    }

    @Override
    public void getGroupByGid(Activity activity, String[] groupId, String extraInfo, WACallback<WAGroupResult> callback) {
        ok(callback, new WAGroupResult());
    }

    @Override
    public void getCurrentAppLinkedGroup(Activity activity, String extraInfo, WACallback<WAGroupResult> callback) {
        ok(callback, new WAGroupResult());
    }

    @Override
    public void getCurrentUserGroup(Activity activity, String extraInfo, WACallback<WAGroupResult> callback) {
        ok(callback, new WAGroupResult());
    }

    @Override
    public void isCurrentUserGroupMember(Activity activity, String groupId, String extraInfo, WACallback<Boolean> callback) {
        ok(callback, Boolean.TRUE);
    }

    @Override
    public void joinGroup(Activity activity, String groupId, String extraInfo, WACallback<WAResult> callback) {
        ok(callback, new WAResult());
    }

    @Override
    public void openGroupPage(Activity activity, String groupId, String extraInfo) {
        LogUtil.i(TAG, "openGroupPage " + groupId);
    }

    @Override
    public void queryInitInfoIntent(Activity activity, WACallback<String> callback) {
        ok(callback, String.valueOf(activity.getIntent()));
    }

    @Override
    public void queryUserDetail(Activity activity, String extraInfo, WACallback<String> callback) {
        // No profile data on this platform: an empty detail object.
        ok(callback, "{}");
    }

    @Override
    public void inviteFriendUI(Activity activity, String extraInfo, WACallback<WARequestSendResult> callback) {
        ok(callback, new WARequestSendResult());
    }

    @Override
    public void uploadScore(Activity activity, int score, String msg, WACallback<Integer> callback) {
        ok(callback, score);
    }

    @Override
    public void queryRankFriend(Activity activity, int pos, boolean top, WACallback<WARankResult> callback) {
        ok(callback, new WARankResult());
    }

    @Override
    public void queryGlobalRankList(Activity activity, int pos, boolean top, WACallback<WARankResult> callback) {
        ok(callback, new WARankResult());
    }

    @Override
    public void queryGlobalRankListUI(Activity activity, int pos, WACallback<Integer> callback) {
        ok(callback, pos);
    }

    @Override
    public void entryShareInit(Activity activity, Intent intent) {
        LogUtil.i(TAG, "entryShareInit " + activity.getClass().getSimpleName() + " " + intent);
    }
}
