package com.wa.sdk.user.model;

/**
 * Real-name certification of the user.
 */
public class WACertificationInfo {
}
