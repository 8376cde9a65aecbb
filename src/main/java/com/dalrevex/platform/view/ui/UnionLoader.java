package com.dalrevex.platform.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog shown while a union request is on its way.
 */
public class UnionLoader {

    private static ProgressDialog dialog;

    /** Replaces a loader that is still showing; back does not close it. */
    public static void showLoading(Activity activity) {
        stopLoading();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void stopLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
