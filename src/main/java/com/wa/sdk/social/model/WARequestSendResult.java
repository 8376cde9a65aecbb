package com.wa.sdk.social.model;

/**
 * Result of a sent game request.
 */
public class WARequestSendResult {
}
