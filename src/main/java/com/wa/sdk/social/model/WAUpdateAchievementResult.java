package com.wa.sdk.social.model;

/**
 * Result of an achievement update.
 */
public class WAUpdateAchievementResult {
}
