package com.wa.sdk.social;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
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

/**
 * Social platform component (module SOC): sharing, invites, friends, gifts, achievements, groups
 * and ranks.
 */
public interface WAISocial {
    void share(Activity activity, WAShareContent shareContent, boolean isSystem, String extraInfo,
               WACallback<WAShareResult> callback);

    void appInvite(Activity activity, String deepLink, String referralCode, WACallback<WAResult> callback);

    void queryInvitableFriends(Activity activity, long limit, WACallback<WAFriendsResult> callback);

    void sendRequest(Activity activity, String title, String message, String type, String actionType,
                     List<String> listUser, WACallback<WARequestSendResult> callback, String extraInfo);

    void sendRequest(Activity activity, String title, String message, WACallback<WARequestSendResult> callback,
                     String extraInfo);

    void gameInvite(Activity activity, String title, String message, List<String> listFriendsGameId,
                    WACallback<WAInviteResult> callback);

    void createInviteRecord(String platform, Collection<String> listFriendsGameId, WACallback<WAResult> callback);

    void inviteInstallReward(Activity activity, WACallback<WAResult> callback);

    void inviteEventReward(String gameEvent, WACallback<WAResult> callback);

    void queryFriends(Activity activity, WACallback<WAFriendsResult> callback);

    void queryFBGraphObjects(Activity activity, String ids, WACallback<WAFBGraphObjectResult> callback);

    void fbSendGift(Activity activity, String appRequestTitle, String appRequestContent, String giftId, List<String> userIds,
                    WACallback<WAGiftingResult> callback);

    void fbAskForGift(Activity activity, String appRequestTitle, String appRequestContent, String giftId, List<String> userIds,
                      WACallback<WAGiftingResult> callback);

    void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback);

    void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback);

    void fbDeleteRequest(Activity activity, String requestId, WACallback<WAResult> callback);

    void signInGame(Activity activity, WACallback<WAPlayer> callback);

    void getPlayerInfo(Activity activity, WACallback<WAPlayer> callback);

    void unlockAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback);

    void increaseAchievement(Activity activity, String achievementId, int increasingAmount,
                             WACallback<WAUpdateAchievementResult> callback);

    void displayAchievement(Activity activity);

    void displayAchievement(Activity activity, WACallback<WAResult> callback);

    void isGameSignedIn(Activity activity, WACallback<WAResult> callback);

    void setStepsAchievement(Activity activity, String achievementId, int numSteps,
                             WACallback<WAUpdateAchievementResult> callback);

    void revealAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback);

    void loadAchievements(Activity activity, boolean forceReload, WACallback<WALoadAchievementResult> callback);

    void getGroupByGid(Activity activity, String[] groupId, String extraInfo, WACallback<WAGroupResult> callback);

    void getCurrentAppLinkedGroup(Activity activity, String extraInfo, WACallback<WAGroupResult> callback);

    void getCurrentUserGroup(Activity activity, String extraInfo, WACallback<WAGroupResult> callback);

    void isCurrentUserGroupMember(Activity activity, String groupId, String extraInfo, WACallback<Boolean> callback);

    void joinGroup(Activity activity, String groupId, String extraInfo, WACallback<WAResult> callback);

    void openGroupPage(Activity activity, String groupId, String extraInfo);

    void queryInitInfoIntent(Activity activity, WACallback<String> callback);

    void queryUserDetail(Activity activity, String extraInfo, WACallback<String> callback);

    void inviteFriendUI(Activity activity, String extraInfo, WACallback<WARequestSendResult> callback);

    void uploadScore(Activity activity, int score, String msg, WACallback<Integer> callback);

    void queryRankFriend(Activity activity, int pos, boolean top, WACallback<WARankResult> callback);

    void queryGlobalRankList(Activity activity, int pos, boolean top, WACallback<WARankResult> callback);

    void queryGlobalRankListUI(Activity activity, int pos, WACallback<Integer> callback);

    void entryShareInit(Activity activity, Intent intent);
}
