/*
 * Stand-in for the WINGA consent service (not rebuilt): the consent choice is kept in
 * SharedPreferences and changed in a plain dialog.
 */
package com.wa.sdk.stub.winga;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.cmp.WAICmp;
import com.wa.sdk.common.utils.LogUtil;

public class WingaCmp implements WAICmp {
    private static final String PREFS = "wa_sdk_stub_winga_cmp";
    private static final String KEY_CONSENT = "consent";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void initialize(Activity activity) {
        LogUtil.i("WASDK_WINGA", "consent: " + prefs(activity).getString(KEY_CONSENT, "unset"));
    }

    @Override
    public void showPreferences(FragmentActivity activity) {
        SharedPreferences sp = prefs(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMessage("Allow personalised ads and analytics? Current choice: "
                        + sp.getString(KEY_CONSENT, "unset"))
                .setPositiveButton("Accept", (d, w) -> sp.edit().putString(KEY_CONSENT, "accepted").apply())
                .setNegativeButton("Decline", (d, w) -> sp.edit().putString(KEY_CONSENT, "declined").apply())
                .show();
    }
}
