package com.wa.sdk.user.model;

/**
 * Accounts bound to the signed-in user.
 */
public class WAAccountResult {
}
