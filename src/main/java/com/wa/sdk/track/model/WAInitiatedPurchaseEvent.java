package com.wa.sdk.track.model;

/**
 * A purchase started.
 */
public class WAInitiatedPurchaseEvent extends WAEvent {

    public WAInitiatedPurchaseEvent() {
        super("initiated_purchase");
    }
}
