package com.wa.sdk.social.model;

/**
 * Result of a game invite.
 */
public class WAInviteResult {
}
