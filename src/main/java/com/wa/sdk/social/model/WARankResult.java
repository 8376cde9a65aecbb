package com.wa.sdk.social.model;

/**
 * A rank list.
 */
public class WARankResult {
}
