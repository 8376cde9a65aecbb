package com.wa.sdk.social.model;

/**
 * Facebook graph objects.
 */
public class WAFBGraphObjectResult {
}
