package com.wa.sdk.social.model;

/**
 * A game services player.
 */
public class WAPlayer {
}
