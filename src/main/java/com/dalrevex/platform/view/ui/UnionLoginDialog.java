/*
 * Builds the demo channel's screens as plain AlertDialogs with no layout resources. The login
 * dialogs answer through LoginCallback: code 1 with a result on success, and code 0 with "cancel"
 * when the login dialog is cancelled. showPayDialog reports through a Runnable instead, and
 * showCenterDialog reports nothing.
 */
package com.dalrevex.platform.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The dialogs of the demo channel (used when no channel plugin is configured): login, user
 * centre, login message and payment.
 */
public class UnionLoginDialog {

    /**
     * An account field with Log in, which answers login(1, account), and Cancel (or back), which
     * answers login(0, "cancel").
     */
    public static void showDialog(Activity activity, final LoginCallback callback) {
        // Created in code rather than inflated, so the demo needs no layout from the app's
        // package.
        final EditText account = new EditText(activity);
        account.setHint("Account");
        account.setSingleLine();
        new AlertDialog.Builder(activity)
                .setTitle("Demo login")
                .setMessage("Enter any account name to sign in with the demo channel.")
                .setView(account)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so "  bob " answers login(1, "bob"). An empty field
                        // still answers code 1, with "".
                        callback.login(1, account.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calling cancel() rather than dismiss() makes this button run the cancel
                        // listener below, so Cancel and back give the same answer. Log in only
                        // dismisses the dialog, so each close gives exactly one answer.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.login(0, "cancel");
                    }
                })
                .show();
    }

    public static void showCenterDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("User centre")
                .setMessage("You are signed in with the demo channel. A real channel shows its account page here.")
                .setPositiveButton("Close", null)
                .show();
    }

    /** The message with an OK button; closing it answers login(1, msg). */
    public static void showSucDialog(Activity activity, final LoginCallback callback, final String msg) {
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dismiss listener runs however the dialog closes, whether by OK or by
                        // back. The caller therefore always gets code 1 with the message that was
                        // shown, once.
                        callback.login(1, msg);
                    }
                })
                .show();
    }

    /** Product, price and order code; Pay runs onPay, Cancel only closes. */
    public static void showPayDialog(Activity activity, String price, String orderCode, String productName, final Runnable onPay) {
        new AlertDialog.Builder(activity)
                .setTitle("Demo payment")
                .setMessage("Product: " + productName + "\nPrice: " + price + "\nOrder: " + orderCode)
                .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Pay runs onPay. Cancel or back close the dialog with no answer, so
                        // the caller hears nothing when a payment is cancelled.
                        onPay.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Code 1 means signed in and code 0 means cancelled, as the dialogs above use it.
     */
    public interface LoginCallback {
        void login(int code, String result);
    }
}
