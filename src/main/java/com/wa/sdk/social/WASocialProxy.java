package com.wa.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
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
 * Every member is static and there are no fields, so callers use WASocialProxy.method(...)
 * directly. The class relies on the factory's object for a given plaf implementing WAISocial,
 * because each forwarding method casts to that interface.
 */
public class WASocialProxy {

    /**
     * True only when the factory returns an implementation for plaf under "SOC".
     */
    public static boolean isAvailable(String plaf){
        // This is a plain null test on the factory result, made again on each call. It does not
        // check that the object is a WAISocial, which is the type every other method here casts it
        // to.
        return WAComponentFactory.createComponent(plaf, "SOC") != null;
    }

    /**
     * Returns the platform name of the first registered SOC component whose name is not "WINGA",
     * so that component is passed over whenever another one exists. For the order [WINGA, GOOGLE],
     * the first pass reads WINGA and keeps looping, and the second pass reads GOOGLE and breaks,
     * so the result is GOOGLE. With no SOC components the result is "". When every registered name
     * is "WINGA", the result is "WINGA". When several names qualify, the winner depends on the
     * iteration order of the map from getComponentsByModule.
     */
    public static String getCurrChannel(){
        // This stays the result only when the loop body never runs, which happens when no
        // component is registered under "SOC".
        String currChannel = "";

        // 已经初始化的组件
        for (WAComponent component : WASdkProperties.getInstance().getComponentsByModule("SOC").values()) {
            // The name is overwritten on every pass. A loop that finishes without breaking
            // therefore leaves the last component's name here, not an empty string.
            currChannel = component.getPlaf();
            // 过滤运营组件
            if (!currChannel.equals("WINGA")) {
                break;
            }
        }
        return currChannel;
    }

    /**
     * Share content
     * @param activity
     * @param plaf
     * @param shareContent
     * @param isSystem
     * @param extraInfo
     * @param callback
     */
    public static void share(Activity activity, String plaf, WAShareContent shareContent, boolean isSystem, String extraInfo, final WACallback<WAShareResult> callback) {
        // Lookup and cast come first. If the factory's object does not implement WAISocial, the
        // cast throws ClassCastException before any callback runs. The same holds for every other
        // forwarding method in this class.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        // A null component is the only failure handled at this layer. The caller gets code 400 and
        // a message naming both the platform and "SOC", and the last two onError arguments are
        // null.
        if (waiSocial == null) {
            // The callback is optional. When it is null, a missing platform fails silently,
            // because this method writes no log line.
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        // All arguments pass through unchanged. Any checking of shareContent or extraInfo, and the
        // moment the callback fires, are left to the platform component.
        waiSocial.share(activity, shareContent, isSystem, extraInfo, callback);
    }

    /**
     * Share content
     * @param activity
     * @param plaf
     * @param shareContent
     * @param extraInfo
     * @param callback
     */
    public static void share(Activity activity, String plaf, WAShareContent shareContent, String extraInfo, final WACallback<WAShareResult> callback) {
        // This overload sets isSystem to false and reuses the full share. A call such as share(a,
        // "FACEBOOK", c, "x", cb) therefore behaves exactly like share(a, "FACEBOOK", c, false,
        // "x", cb).
        share(activity, plaf, shareContent, false, extraInfo, callback);
    }

    /**
     * App invite
     * @param activity
     * @param plaf
     * @param deepLink
     * @param referralCode
     * @param callback
     */
    public static void appInvite(Activity activity, String plaf, String deepLink, String referralCode, final WACallback<WAResult> callback) {
        // Uses the same lookup and code-400 handling as share. deepLink and referralCode are not
        // checked here, so null or empty values reach the component as given.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.appInvite(activity, deepLink, referralCode, callback);
    }

    /**
     * 查询可以邀请的好友
     * @param activity
     * @param plaf
     * @param limit
     * @param callback
     */
    public static void queryInvitableFriends(Activity activity, String plaf, long limit, final WACallback<WAFriendsResult> callback) {
        // limit is a long passed straight through. No range check is made at this layer, so a
        // value of 0 or a negative number reaches the component unchanged.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.queryInvitableFriends(activity, limit, callback);
    }

    /**
     * Send requests
     * @param activity
     * @param plaf
     * @param title
     * @param message
     * @param type
     * @param actionType
     * @param listUser
     * @param callback
     * @param extraInfo
     */
    public static void sendRequest(Activity activity, String plaf, String title, String message, String type, String actionType, List<String> listUser, final WACallback<WARequestSendResult> callback, String extraInfo) {
        // The component is resolved from plaf and receives every remaining argument. The callback
        // keeps its position ahead of extraInfo, just as in this method's signature.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        // listUser is handed over as the same List reference, and this layer does not inspect it.
        // An empty list is forwarded like any other.
        waiSocial.sendRequest(activity, title, message, type, actionType, listUser, callback, extraInfo);
    }

    /**
     * Send requests
     * @param activity
     * @param plaf
     * @param title
     * @param message
     * @param callback
     * @param extraInfo
     */
    public static void sendRequest(Activity activity, String plaf, String title, String message, final WACallback<WARequestSendResult> callback, String extraInfo) {
        // This shorter overload has no type, actionType or user list. It resolves the component
        // itself rather than calling the longer overload, so it reaches the five-argument
        // sendRequest on WAISocial.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.sendRequest(activity, title, message, callback, extraInfo);
    }

    /**
     * Game invite
     * @param activity
     * @param plaf
     * @param title
     * @param message
     * @param listFriendsGameId
     * @param callback
     */
    public static void gameInvite(Activity activity,String plaf, String title, String message, List<String> listFriendsGameId, final WACallback<WAInviteResult> callback){
        // A lookup failure is reported only through the callback. No log line is written on this
        // path, so a null callback leaves no trace.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if(waiSocial == null){
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.gameInvite(activity, title, message, listFriendsGameId, callback);
    }

    /**
     * Create invite record
     * @param context
     * @param plaf
     * @param platform
     * @param listFriendsGameId
     * @param callback
     */
    public static void createInviteRecord(Context context, String plaf, String platform, Collection<String> listFriendsGameId, final WACallback<WAResult> callback){
        // plaf selects which component handles the call, while platform is forwarded as data. Only
        // platform, the id collection and the callback are passed on to the component.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if(waiSocial == null){
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }
        // Makes the same component call as the overload without a Context, so the two overloads
        // end in identical WAISocial calls.
        waiSocial.createInviteRecord(platform, listFriendsGameId, callback);
    }

    /**
     * Create invite record
     * @param plaf
     * @param platform
     * @param listFriendsGameId
     * @param callback
     */
    public static void createInviteRecord(String plaf, String platform, Collection<String> listFriendsGameId, final WACallback<WAResult> callback) {
        // Same lookup and forwarding as the overload above. It suits callers that hold no Context.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }
        waiSocial.createInviteRecord(platform, listFriendsGameId, callback);
    }

    /**
     * Asks the plaf component to handle the install reward for the given activity. If the
     * component is missing, the callback gets code 400 and nothing is logged.
     */
    public static void inviteInstallReward(Activity activity, String plaf, final WACallback<WAResult> callback){
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }
        waiSocial.inviteInstallReward(activity, callback);
    }

    /**
     * The component call receives only gameEvent and the callback. It is the same call the
     * Activity-free overload below makes.
     */
    public static void inviteEventReward(Activity activity, String plaf, String gameEvent, final WACallback<WAResult> callback){
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }
        waiSocial.inviteEventReward(gameEvent, callback);
    }

    /**
     * Variant for callers without an Activity. A lookup failure is reported to the callback with
     * code 400 and no log line, as in the overload above.
     */
    public static void inviteEventReward(String plaf, String gameEvent, final WACallback<WAResult> callback) {
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }
        waiSocial.inviteEventReward(gameEvent, callback);
    }

    /**
     * 获取游戏好友列表
     * @param activity
     * @param plaf
     * @param callback
     */
    public static void queryFriends(Activity activity, String plaf, final WACallback<WAFriendsResult> callback){
        // The component is resolved from plaf on each call. The WAFriendsResult delivered to the
        // callback is produced by the component, not by this class.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.queryFriends(activity, callback);
    }

    /**
     * Query Facebook graph objects
     * @param activity
     * @param ids
     * @param callback
     */
    public static void queryFBGraphObjects(Activity activity, String ids, final WACallback<WAFBGraphObjectResult> callback){
        // The "FACEBOOK" key is fixed here, so this and the other Facebook-only methods need no
        // plaf. They fail with code 400 whenever the factory has no Facebook SOC component.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent("FACEBOOK", "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                // The message is a constant string that names FACEBOOK, unlike the plaf methods,
                // which build their message from the argument.
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        // ids is a single String passed through untouched. Any splitting or formatting of the ids
        // happens in the component, if at all.
        waiSocial.queryFBGraphObjects(activity, ids, callback);
    }

    /**
     * FB send gift
     * @param activity
     * @param appRequestTitle
     * @param appRequestContent
     * @param gift_id
     * @param user_ids
     * @param callback
     */
    public static void fbSendGift(Activity activity, String appRequestTitle, String appRequestContent, String gift_id, List<String> user_ids, final WACallback<WAGiftingResult> callback){
        // Also fixed to "FACEBOOK". Because the key is a literal, the call succeeds or fails the
        // same way regardless of any channel chosen by getCurrChannel.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent("FACEBOOK", "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        // gift_id and user_ids are forwarded in the order the method received them, and the List
        // is passed as the same reference.
        waiSocial.fbSendGift(activity, appRequestTitle, appRequestContent, gift_id, user_ids, callback);
    }

    /**
     * FB请求礼物
     * @param activity
     * @param appRequestTitle
     * @param appRequestContent
     * @param gift_id
     * @param user_ids
     * @param callback
     */
    public static void fbAskForGift(Activity activity, String appRequestTitle, String appRequestContent, String gift_id, List<String> user_ids, final WACallback<WAGiftingResult> callback){
        // Has the same shape as fbSendGift. Only the component method called, fbAskForGift,
        // differs between the two.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent("FACEBOOK", "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.fbAskForGift(activity, appRequestTitle, appRequestContent, gift_id, user_ids, callback);
    }

    /**
     * FB查询收到的礼物
     * @param activity
     * @param callback
     */
    public static void fbQueryReceivedGifts(Activity activity, final WACallback<WAFBGameRequestResult> callback){
        // Only the activity and callback are forwarded. The result type WAFBGameRequestResult is
        // shared with fbQueryAskForGiftRequests.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent("FACEBOOK", "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.fbQueryReceivedGifts(activity, callback);
    }

    /**
     * FB查询请求礼物
     * @param activity
     * @param callback
     */
    public static void fbQueryAskForGiftRequests(Activity activity, final WACallback<WAFBGameRequestResult> callback){
        // Mirrors fbQueryReceivedGifts apart from the component method called.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent("FACEBOOK", "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.fbQueryAskForGiftRequests(activity, callback);
    }

    /**
     * FB删除请求
     * @param activity
     * @param requestId
     * @param callback
     */
    public static void fbDeleteRequest(Activity activity, String requestId, final WACallback<WAResult> callback){
        // requestId is forwarded without checks. If there is no Facebook component, the callback
        // sees code 400 and no component method runs.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent("FACEBOOK", "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        waiSocial.fbDeleteRequest(activity, requestId, callback);
    }

    /**
     * Sign in game service
     * @param activity
     * @param plaf
     * @param callback
     */
    public static void signInGame(Activity activity, String plaf, final WACallback<WAPlayer> callback) {
        // From here through getCurrentUserGroup and isCurrentUserGroupMember to joinGroup, a
        // missing component with a callback is reported through the callback and then also logged
        // at error level. The achievement display methods are the exception and only log.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            // The log line is written even when the callback is null, so the failure leaves a
            // trace in either case.
            LogUtil.e("WA_INTERFACE_4.5.0", "Sign in game service failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.signInGame(activity, callback);
    }

    /**
     * Get signed in player profile
     * @param activity
     * @param plaf
     * @param callback
     */
    public static void getPlayerInfo(Activity activity, String plaf, final WACallback<WAPlayer> callback) {
        // Uses the same log message text as signInGame. A log line alone therefore cannot tell the
        // two failures apart.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Sign in game service failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.getPlayerInfo(activity, callback);
    }

    /**
     * Unlock achievement
     * @param activity
     * @param plaf
     * @param achievementId
     * @param callback
     */
    public static void unlockAchievement(Activity activity, String plaf, String achievementId, final WACallback<WAUpdateAchievementResult> callback) {
        // achievementId is passed as given. The WAUpdateAchievementResult comes from the component
        // through the callback.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Unlock achievement failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.unlockAchievement(activity, achievementId, callback);
    }

    /**
     * Increase achievement steps
     * @param activity
     * @param plaf
     * @param achievementId
     * @param increasingAmount
     * @param callback
     */
    public static void increaseAchievement(Activity activity, String plaf, String achievementId, int increasingAmount, final WACallback<WAUpdateAchievementResult> callback) {
        // increasingAmount is an int forwarded without a sign or range check, so 0 or a negative
        // amount reaches the component unchanged.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Increase achievement failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.increaseAchievement(activity, achievementId, increasingAmount, callback);
    }

    /**
     * Open achievement UI
     * @param activity
     * @param plaf
     */
    public static void displayAchievement(Activity activity, String plaf) {
        // This overload has no callback, so a missing component shows up only in the error log.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Display achievement failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.displayAchievement(activity);
    }

    /**
     * Open achievement UI
     * @param activity
     * @param plaf
     * @param callback
     */
    public static void displayAchievement(Activity activity, String plaf, final WACallback<WAResult> callback) {
        // Although a callback is supplied, a missing component does not reach it. Only the error
        // log records the failure, and the callback is never invoked on that path.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Display achievement failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.displayAchievement(activity, callback);
    }

    /**
     * Check whether the game service is signed in
     * @param activity
     * @param plaf
     * @param callback
     */
    public static void isGameSignedIn(Activity activity, String plaf, final WACallback<WAResult> callback) {
        // Here the log line is written before the callback, the reverse of the achievement
        // methods. The log and the callback carry the same message text, and the callback receives
        // code 400.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Display achievement failed: Platform \"" + plaf + "\" not found");
            if (callback != null) {
                callback.onError(400, "Display achievement failed: Platform \"" + plaf + "\" not found", null, null);
            }
            return;
        }

        waiSocial.isGameSignedIn(activity, callback);
    }

    /**
     * Set achievement steps
     * @param activity
     * @param plaf
     * @param achievementId
     * @param stepsDone
     * @param callback
     */
    public static void setStepsAchievement(Activity activity, String plaf, String achievementId, int stepsDone, final WACallback<WAUpdateAchievementResult> callback) {
        // stepsDone is forwarded unchanged alongside achievementId. Any rule about its range is
        // applied in the component, not here.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Set achievement steps failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.setStepsAchievement(activity, achievementId, stepsDone, callback);
    }

    /**
     * Reveal achievement
     * @param activity
     * @param plaf
     * @param achievementId
     * @param callback
     */
    public static void revealAchievement(Activity activity, String plaf, String achievementId, final WACallback<WAUpdateAchievementResult> callback) {
        // Follows the same lookup, callback-then-log failure path and forwarding as
        // unlockAchievement. The only difference is the component method called,
        // revealAchievement.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Reveal achievement failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.revealAchievement(activity, achievementId, callback);
    }

    /**
     * Load achievements
     * @param activity
     * @param plaf
     * @param forceReload
     * @param callback
     */
    public static void loadAchievements(Activity activity, String plaf, boolean forceReload, final WACallback<WALoadAchievementResult> callback) {
        // forceReload is passed straight through. Whether earlier results are reused is up to the
        // component's loadAchievements.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Load achievements failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.loadAchievements(activity, forceReload, callback);
    }


    /**
     * Get group by id
     * @param activity
     * @param plaf
     * @param groupId
     * @param extraInfo
     * @param callback
     */
    public static void getGroupByGid(Activity activity, String plaf, String[] groupId, String extraInfo, final WACallback<WAGroupResult> callback) {
        // groupId is a String array here, unlike the single String taken by
        // isCurrentUserGroupMember and joinGroup. It is forwarded as the same array reference.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Get group by id failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.getGroupByGid(activity, groupId, extraInfo, callback);
    }


    /**
     * Get current app linked group
     * @param activity
     * @param plaf
     * @param extraInfo
     * @param callback
     */
    public static void getCurrentAppLinkedGroup(Activity activity, String plaf, String extraInfo, final WACallback<WAGroupResult> callback) {
        // Forwards extraInfo and the callback. On a lookup failure, the callback hears about it
        // first with code 400, and then the failure is logged.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Get Current app linked group failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.getCurrentAppLinkedGroup(activity, extraInfo, callback);
    }

    /**
     * Get current user group
     * @param activity
     * @param plaf
     * @param extraInfo
     * @param callback
     */
    public static void getCurrentUserGroup(Activity activity, String plaf, String extraInfo, final WACallback<WAGroupResult> callback) {
        // Same flow as getCurrentAppLinkedGroup. Only the component method and the log message
        // differ.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Get current user group failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.getCurrentUserGroup(activity, extraInfo, callback);
    }

    /**
     * Get current user if member of group
     * @param activity
     * @param plaf
     * @param groupId
     * @param extraInfo
     * @param callback
     */
    public static void isCurrentUserGroupMember(Activity activity, String plaf, String groupId, String extraInfo, final WACallback<Boolean> callback) {
        // The callback is typed WACallback<Boolean>, so a membership answer arrives as a Boolean.
        // On a lookup failure, it gets onError with code 400 instead.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Get current user if member of group failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.isCurrentUserGroupMember(activity, groupId, extraInfo, callback);
    }

    /**
     * Join group
     * @param activity
     * @param plaf
     * @param groupID
     * @param extraInfo
     * @param callback
     */
    public static void joinGroup(Activity activity, String plaf, String groupID, String extraInfo, final WACallback<WAResult> callback) {
        // groupID and extraInfo are forwarded unchanged. On a lookup failure, the callback gets
        // code 400 before the error log is written.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + plaf + "\" not found module named \"SOC\"", null, null);
            }

            LogUtil.e("WA_INTERFACE_4.5.0", "Join group failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.joinGroup(activity, groupID, extraInfo, callback);
    }

    /**
     * Open group page
     * @param activity
     * @param plaf
     * @param groupID
     * @param extraInfo
     */
    public static void openGroupPage(Activity activity, String plaf, String groupID, String extraInfo) {
        // There is no callback parameter, so a lookup failure shows only in the error log.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Open group page failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.openGroupPage(activity, groupID, extraInfo);
    }

    /**
     * Query Init Info Intent
     * @param activity
     * @param plaf
     * @param callback
     */
    public static void queryInitInfoIntent(Activity activity, String plaf, final WACallback<String> callback){
        // From here through queryGlobalRankListUI, a missing component is only logged. The
        // callback passed in is never invoked on that path.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Query Init Info Intent failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.queryInitInfoIntent(activity, callback);
    }


    /**
     * Query User Detail
     * @param activity
     * @param plaf
     * @param extraInfo
     * @param callback
     */
    public static void queryUserDetail(Activity activity, String plaf, String extraInfo, final WACallback<String> callback){
        // extraInfo is forwarded as given. The String result reaches the callback only from the
        // component.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Query User Detail failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.queryUserDetail(activity, extraInfo, callback);
    }

    /**
     *Invite Friend UI
     * @param activity
     * @param plaf
     * @param extraInfo
     * @param callback
     */
    public static void inviteFriendUI(Activity activity, String plaf, String extraInfo, final WACallback<WARequestSendResult> callback){
        // The WARequestSendResult type matches the one used by sendRequest. Here, however, a
        // lookup failure reaches only the log.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Invite Friend UI failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.inviteFriendUI(activity, extraInfo, callback);
    }

    /**
     *Upload Score
     * @param activity
     * @param plaf
     * @param score
     * @param msg
     * @param callback
     */
    public static void uploadScore(Activity activity, String plaf, int score,String msg, final WACallback<Integer> callback){
        // score and msg are forwarded unchanged. The Integer result comes only from the component.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Upload Score failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.uploadScore(activity, score, msg, callback);
    }

    /**
     *Query Rank Friend
     * @param activity
     * @param plaf
     * @param pos
     * @param top
     * @param callback
     */
    public static void queryRankFriend(Activity activity,String plaf, int pos, boolean top, final WACallback<WARankResult> callback){
        // pos and top are forwarded as given. This layer applies no bounds to pos.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Query Rank Friend failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.queryRankFriend(activity, pos, top, callback);
    }

    /**
     *Query Global Rank List
     * @param activity
     * @param plaf
     * @param pos
     * @param top
     * @param callback
     */
    public static void queryGlobalRankList(Activity activity,String plaf, int pos,boolean top, final WACallback<WARankResult> callback){
        // Same parameters as queryRankFriend, but it calls queryGlobalRankList on the component.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Query Global Rank List failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.queryGlobalRankList(activity, pos, top, callback);
    }

    /**
     *Query Global Rank List UI
     * @param activity
     * @param plaf
     * @param pos
     * @param callback
     */
    public static void queryGlobalRankListUI(Activity activity,String plaf, int pos, final WACallback<Integer> callback){
        // Takes pos without top. Like the other ranking calls, it only logs when the platform is
        // missing.
        WAISocial waiSocial = (WAISocial) WAComponentFactory.createComponent(plaf, "SOC");
        if (waiSocial == null) {
            LogUtil.e("WA_INTERFACE_4.5.0", "Query Global Rank List UI failed: Platform \"" + plaf + "\" not found");
            return;
        }

        waiSocial.queryGlobalRankListUI(activity, pos, callback);
    }

    /**
     *ENTRY SHARE INFO
     * @param activity
     * @param intent
     */
    public static void entryShareInit(Activity activity, Intent intent){
        // Unlike the rest of the class, no plaf is given. Every component registered under "SOC"
        // in WASdkProperties receives the Intent, including "WINGA", which getCurrChannel skips.
        for (WAComponent component : WASdkProperties.getInstance().getComponentsByModule("SOC").values()) {
            // Re-resolves each entry through the factory using the registered component's own plaf
            // and module, rather than calling the registered object itself. Only components the
            // factory can produce receive the call.
            WAISocial waiSocial = (WAISocial)WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            // Components the factory cannot produce are skipped without any log or error, and the
            // loop goes on to the next one.
            if(waiSocial != null){
                waiSocial.entryShareInit(activity, intent);
            }
        }
    }

}
