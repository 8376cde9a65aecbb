package com.wa.sdk.social.model;

/**
 * Result of a share.
 */
public class WAShareResult {
}
