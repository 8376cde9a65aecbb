package com.wa.sdk.social.model;

/**
 * Facebook game requests.
 */
public class WAFBGameRequestResult {
}
