package com.wa.sdk.social.model;

/**
 * Loaded achievements.
 */
public class WALoadAchievementResult {
}
