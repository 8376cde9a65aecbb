/*
 * Sets up consent handling for an activity and shows its preferences screen on a fragment
 * activity.
 */
package com.wa.sdk.cmp;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Consent management component (module CMP).
 */
public interface WAICmp {
    void initialize(Activity activity);

    void showPreferences(FragmentActivity activity);
}
