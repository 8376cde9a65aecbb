package com.dalrevex.platform.core.plugin.purchase;

/**
 * A channel's payment.
 */
public interface UnionPurchasePlugin {

    /**
     * Whether payment is offered at this place of the game; a plugin that says nothing offers it.
     */
    default boolean isAvailable(String location) {
        return true;
    }

    void purchase(UnionPurchaseParams params);
}
