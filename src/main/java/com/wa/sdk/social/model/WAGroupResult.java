package com.wa.sdk.social.model;

/**
 * Social groups.
 */
public class WAGroupResult {
}
