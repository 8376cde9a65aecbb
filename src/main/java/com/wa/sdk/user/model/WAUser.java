package com.wa.sdk.user.model;

/**
 * Account info of the signed-in user.
 */
public class WAUser {
}
