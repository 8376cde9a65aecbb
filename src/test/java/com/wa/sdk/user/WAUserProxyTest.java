/*
 * Exercises the user proxy's login, logout, notice, review, delete-account, account-manager and
 * account-switch calls. The login helper supplies a logged-in user. Results are read from Rec
 * fields, a hand-written review callback, the intent of the started activity and the text the
 * account screen shows.
 */
package com.wa.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wa.sdk.WATestBase;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;
import com.wa.sdk.wa.R;
import com.wa.sdk.wa.user.ui.activity.WAAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WAUserProxyTest extends WATestBase {

    /**
     * Logs in through the UI call and fails the test unless the code is 200, so later steps can
     * rely on a logged-in user.
     */
    private WALoginResult login() {
        Rec<WALoginResult> rec = new Rec<>();
        WAUserProxy.loginUI(activity, true, rec);
        assertEquals(200, rec.code);
        return rec.result;
    }

    @Test
    public void loginLogoutAndUserCenterNotice() {
        WALoginResult first = login();
        assertNotNull(first.getUserId());
        assertNotNull(first.getToken());

        Rec<WAShortUrlResult> notice = new Rec<>();
        WAUserProxy.getUserCenterNotice(activity, notice);
        // The notice's characterId is expected to equal the logged-in user's id.
        assertEquals(first.getUserId(), notice.result.getCharacterId());

        // After logout the same call should answer 401 through onError, leaving successes at 0.
        WAUserProxy.logout();
        notice = new Rec<>();
        WAUserProxy.getUserCenterNotice(activity, notice);
        assertEquals(401, notice.code);
        assertEquals(0, notice.successes);
    }

    @Test
    public void gameReviewAndDeleteAccountRequest() {
        // Each callback appends its own word, so the string shows which callbacks fired and in
        // what order; only "complete" is expected.
        StringBuilder heard = new StringBuilder();
        WAUserProxy.openGameReview(activity, new WAGameReviewCallback() {
            public void onReviewComplete() { heard.append("complete"); }
            public void onError(int code, String message) { heard.append("error"); }
            public void onReject() { heard.append("reject"); }
            public void onOpenAiHelp() { heard.append("help"); }
        });
        assertEquals("complete", heard.toString());

        Rec<WAResult> delete = new Rec<>();
        WAUserProxy.requestDeleteAccountUI(activity, delete);
        assertEquals(1, delete.successes);

        // no GOOGLE CORE is registered: app review fails quietly without a callback
        WAUserProxy.openReview(activity, null);
    }

    @Test
    public void accountManagerShowsTheAccountAndBackClosesIt() {
        String userId = login().getUserId();
        WAUserProxy.openAccountManager(activity, null);
        // openAccountManager is expected to start the screen for a result, so the intent is taken
        // from the started-for-result queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WAAccountActivity.class.getName(), intent.getComponent().getClassName());

        WAAccountActivity account = Robolectric.buildActivity(WAAccountActivity.class, intent).setup().get();
        // Runs the posted tasks so the screen has filled in the user id before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = account.findViewById(R.id.wa_sdk_tv_account_user_id);
        assertEquals("User ID: " + userId, shown.getText().toString());

        account.onBackPressed();
        assertTrue(account.isFinishing());
    }

    @Test
    public void switchAccount() {
        Rec<WALoginResult> winga = new Rec<>();
        WAUserProxy.switchAccount(activity, "WINGA", winga);
        assertEquals(200, winga.code);
        assertNotNull(winga.result.getUserId());

        // Neither platform is expected to be registered, so each switch should answer -102. The
        // platform name labels the assertion that fails.
        for (String plaf : new String[]{"GOOGLE", "QIHU360"}) {
            Rec<WALoginResult> missing = new Rec<>();
            WAUserProxy.switchAccount(activity, plaf, missing);
            assertEquals(plaf, -102, missing.code);
        }
    }
}
