package com.wa.sdk.social.model;

/**
 * Friends of the signed-in player.
 */
public class WAFriendsResult {
}
