package com.wa.sdk.user.model;

/**
 * Result of an account binding.
 */
public class WABindResult {
}
