package com.dalrevex.platform.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A title and message with a confirm button, and a cancel button when the dialog may be cancelled.
 */
public class UnionAlertDialog {

    /**
     * Confirm (labelled confirmText, or OK when that is empty) runs onConfirm. With cancelable the
     * dialog also has a Cancel button, and Cancel or back runs onCancel; without it the dialog can
     * only be left through confirm, and onCancel is not run.
     */
    public static void showDialog(Activity activity, boolean cancelable, String title, String msg, String confirmText,
                                  final Runnable onConfirm, final Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? activity.getString(android.R.string.ok) : confirmText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onConfirm.run();
                            }
                        });
        if (cancelable) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancel.run();
                }
            });
        }
        builder.show();
    }
}
