package com.wa.sdk.user.model;

/**
 * Result of an account deletion request.
 */
public class WADeleteResult {
}
