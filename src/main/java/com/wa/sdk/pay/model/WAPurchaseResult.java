package com.wa.sdk.pay.model;

/**
 * A completed purchase.
 */
public class WAPurchaseResult {
    private final String waProductId;
    private final long defaultAmountMicro;

    public WAPurchaseResult(String waProductId, long defaultAmountMicro) {
        this.waProductId = waProductId;
        this.defaultAmountMicro = defaultAmountMicro;
    }

    public String getWAProductId() {
        return waProductId;
    }

    /**
     * Amount paid in millionths of the currency unit.
     */
    public long getDefaultAmountMicro() {
        return defaultAmountMicro;
    }
}
