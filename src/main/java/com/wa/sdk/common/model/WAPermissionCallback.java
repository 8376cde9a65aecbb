package com.wa.sdk.common.model;

/**
 * Answer of a permission check.
 */
public interface WAPermissionCallback {
    void onPermissionResult(String permission, boolean granted);
}
