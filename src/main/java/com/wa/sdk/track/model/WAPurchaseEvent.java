package com.wa.sdk.track.model;

/**
 * A purchase completed.
 */
public class WAPurchaseEvent extends WAEvent {

    public WAPurchaseEvent(String productId, int quantity, float amount) {
        super("purchase");
        put("productId", productId);
        put("quantity", quantity);
        put("amount", amount);
    }
}
