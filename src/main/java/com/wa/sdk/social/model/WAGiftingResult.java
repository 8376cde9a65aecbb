package com.wa.sdk.social.model;

/**
 * Result of a gift sent or asked for.
 */
public class WAGiftingResult {
}
