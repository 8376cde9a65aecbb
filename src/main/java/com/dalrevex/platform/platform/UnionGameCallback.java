package com.dalrevex.platform.platform;

import com.dalrevex.platform.verify.UnionToken;

/**
 * What the game hears from the union SDK (codes: UnionSDKStatue).
 */
public interface UnionGameCallback {
    /** 1 init succeeded, 2 init failed. */
    void onInitResult(int code, String msg);

    /** 4 with the account, 5 with null when login failed. */
    void onLoginResult(int code, UnionToken token);

    /** 10 paid, 11 not paid, or the channel's own pay code. */
    void onPurchaseResult(int code, String msg);

    /** 37 report accepted, 38 report failed. */
    void onReportResult(int code);

    void onAdRewardVerify();

    void onLogout();

    void onSwitchAccount(UnionToken token);

    void onExit();

    /** Every other code, e.g. 41 game URL, 47 mall icon, 50/51 VIP entry, 53/54 question entry. */
    void onGameFunction(int code, String msg);
}
