/*
 * Calls the social proxy once per feature against the FB channel and counts the successes on one
 * shared Rec. A call that errors or never answers therefore leaves the count below the number of
 * calls. Overloads without a callback are checked through their log lines under WASDK_FACEBOOK.
 * One case checks that a platform which is not available answers 400 and adds no success.
 */
package com.wa.sdk.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wa.sdk.WATestBase;
import com.wa.sdk.social.model.WAShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Each test makes its calls with one callback and checks that every call answered success.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class WASocialProxyTest extends WATestBase {
    private static final String FB = "FACEBOOK";
    // Two ids, reused as the recipient list by every call that takes one.
    private final List<String> ids = Arrays.asList("1", "2");
    // This is a raw type, hence the suppressed warnings, so one Rec can take callbacks of
    // different result types. JUnit builds a new test instance for each test, so the count starts
    // at zero in every test.
    private final Rec rec = new Rec();

    @Test
    public void shareReachesFacebookAndAMissingPlatformAnswers400() {
        assertTrue(WASocialProxy.isAvailable(FB));
        assertFalse(WASocialProxy.isAvailable("TWITTER"));
        // FB is expected as the current channel without any selection made in this test.
        assertEquals(FB, WASocialProxy.getCurrChannel());

        WASocialProxy.share(activity, FB, new WAShareContent(), "extra", rec);
        assertEquals(1, rec.successes);
        // This share overload takes an extra boolean. TWITTER is not available, so the code should
        // become 400 while successes stays at 1 from the first share.
        WASocialProxy.share(activity, "TWITTER", new WAShareContent(), true, "extra", rec);
        assertEquals(400, rec.code);
        assertEquals(1, rec.successes);
    }

    @Test
    public void invitesAndFriends() {
        WASocialProxy.appInvite(activity, FB, "link", "code", rec);
        WASocialProxy.queryInvitableFriends(activity, FB, 10, rec);
        WASocialProxy.sendRequest(activity, FB, "t", "m", "type", "send", ids, rec, "x");
        WASocialProxy.sendRequest(activity, FB, "t", "m", rec, "x");
        WASocialProxy.gameInvite(activity, FB, "t", "m", ids, rec);
        WASocialProxy.createInviteRecord(activity, FB, FB, ids, rec);
        WASocialProxy.createInviteRecord(FB, FB, ids, rec);
        WASocialProxy.inviteInstallReward(activity, FB, rec);
        WASocialProxy.inviteEventReward(activity, FB, "lv10", rec);
        WASocialProxy.inviteEventReward(FB, "lv10", rec);
        WASocialProxy.queryFriends(activity, FB, rec);
        WASocialProxy.inviteFriendUI(activity, FB, "x", rec);
        WASocialProxy.queryUserDetail(activity, FB, "x", rec);
        // Thirteen calls above, each expected to succeed exactly once.
        assertEquals(13, rec.successes);
    }

    @Test
    public void achievements() {
        WASocialProxy.signInGame(activity, FB, rec);
        WASocialProxy.getPlayerInfo(activity, FB, rec);
        WASocialProxy.isGameSignedIn(activity, FB, rec);
        WASocialProxy.unlockAchievement(activity, FB, "a1", rec);
        WASocialProxy.increaseAchievement(activity, FB, "a1", 2, rec);
        WASocialProxy.setStepsAchievement(activity, FB, "a1", 5, rec);
        WASocialProxy.revealAchievement(activity, FB, "a1", rec);
        WASocialProxy.loadAchievements(activity, FB, true, rec);
        WASocialProxy.displayAchievement(activity, FB, rec);
        assertEquals(9, rec.successes);
        // This overload takes no callback, so its effect can only be seen in the log.
        WASocialProxy.displayAchievement(activity, FB);
        assertTrue(logged("WASDK_FACEBOOK", "displayAchievement"));
    }

    @Test
    public void groups() {
        WASocialProxy.getGroupByGid(activity, FB, new String[]{"g1"}, "x", rec);
        WASocialProxy.getCurrentAppLinkedGroup(activity, FB, "x", rec);
        WASocialProxy.getCurrentUserGroup(activity, FB, "x", rec);
        WASocialProxy.isCurrentUserGroupMember(activity, FB, "g1", "x", rec);
        WASocialProxy.joinGroup(activity, FB, "g1", "x", rec);
        assertEquals(5, rec.successes);
        // There is no callback here either; the log line holding the group id is the only trace.
        WASocialProxy.openGroupPage(activity, FB, "g1", "x");
        assertTrue(logged("WASDK_FACEBOOK", "openGroupPage g1"));
    }

    @Test
    public void ranksAndScore() {
        WASocialProxy.uploadScore(activity, FB, 1200, "m", rec);
        WASocialProxy.queryRankFriend(activity, FB, 0, true, rec);
        WASocialProxy.queryGlobalRankList(activity, FB, 0, false, rec);
        WASocialProxy.queryGlobalRankListUI(activity, FB, 3, rec);
        assertEquals(4, rec.successes);
    }

    @Test
    public void facebookGiftsAndRequests() {
        WASocialProxy.queryFBGraphObjects(activity, "gift", rec);
        WASocialProxy.fbSendGift(activity, "t", "c", "gift1", ids, rec);
        WASocialProxy.fbAskForGift(activity, "t", "c", "gift1", ids, rec);
        WASocialProxy.fbQueryReceivedGifts(activity, rec);
        WASocialProxy.fbQueryAskForGiftRequests(activity, rec);
        WASocialProxy.fbDeleteRequest(activity, "r1", rec);
        assertEquals(6, rec.successes);
    }

    @Test
    public void entryShareInitReachesEverySocialComponent() {
        // The intent carries only an action, so its toString is Intent { act=wa.test.SHARE },
        // which is the text the expected log line contains.
        WASocialProxy.entryShareInit(activity, new Intent("wa.test.SHARE"));
        assertTrue(logged("WASDK_FACEBOOK", "entryShareInit FragmentActivity Intent { act=wa.test.SHARE }"));
        WASocialProxy.queryInitInfoIntent(activity, FB, rec);
        assertEquals(1, rec.successes);
    }
}
