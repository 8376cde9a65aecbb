package com.dalrevex.platform.core.plugin.purchase;

/**
 * Told when the union server has created the order; params then carry its channel fields.
 */
public interface UnionPurchaseOrderCallback {
    void order(UnionPurchaseParams params);
}
