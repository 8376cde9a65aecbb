package com.dalrevex.platform.model;

/**
 * The game's union settings, read from assets/union_config.json (keys = field names).
 */
public class GamePackageConfig {
    private String unionBaseUrl;
    private String unionEnv;
    private String unionGameId;
    /** Class name of the user plugin; none means the demo plugin DefaultUser. */
    private String userPlugin;
    /** Class name of the purchase plugin; none means the demo plugin DefaultPurchase. */
    private String purchasePlugin;

    public String getUnionBaseUrl() {
        return unionBaseUrl;
    }

    public String getUnionEnv() {
        return unionEnv;
    }

    public String getUnionGameId() {
        return unionGameId;
    }

    public String getUserPlugin() {
        return userPlugin;
    }

    public String getPurchasePlugin() {
        return purchasePlugin;
    }
}
