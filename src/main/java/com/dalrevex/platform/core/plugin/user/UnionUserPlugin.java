package com.dalrevex.platform.core.plugin.user;

import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;

/**
 * A channel's account side. Login, logout, report, exit and dynamic functions are the channel's
 * own; the other calls do nothing unless a channel offers them.
 */
public abstract class UnionUserPlugin {

    /**
     * Called when the union SDK initializes, before /comm/init is sent.
     */
    public void init() {
    }

    public abstract void login();

    public abstract void logout();

    public abstract void report(UnionAnalyticsParams params);

    public abstract void exit();

    public abstract void showDynamicFunction(UnionAnalyticsParams params);

    public void switchLogin() {
    }

    /**
     * Returns whether an account centre was shown.
     */
    public boolean showAccountCenter() {
        return false;
    }

    public void realNameRegister() {
    }

    public void queryAntiAddiction() {
    }

    public void changeLanguage(String language) {
    }

    public void loginCustom(String params) {
    }

    public void postGiftCode(String code) {
    }

    public void queryProducts() {
    }

    public void checkOrShowGMStore(String params) {
    }
}
