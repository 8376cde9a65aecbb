/*
 * Shows simple AlertDialogs. One is an exit confirmation whose two buttons report the user's
 * choice to an OnExitGameListener. The others, from the static showSuc and showSucAlt, are
 * one-button message boxes that only close themselves.
 */
package com.dalrevex.platform.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ExitDialogUtils {
    /**
     * An instance method, unlike the two static ones. The negative button calls exitCancel and the
     * positive button calls exitSuccess, each before dismissing. With a null listener a press only
     * closes the dialog. Closing the dialog by back press or outside tap calls neither method.
     */
    public void showDialog(Context context, final OnExitGameListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示").setMessage("请您确认是否退出游戏")
                .setNegativeButton("再玩一会", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.exitCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("离开游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.exitSuccess();
                        }
                        dialog.dismiss();
                    }
                }).create().show();

    }

    public static void showSuc(Context context) {
        new AlertDialog.Builder(context).setMessage("扣费成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    public static void showSucAlt(Context context) {
        new AlertDialog.Builder(context).setMessage("扣费成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Exactly one of these runs per button press in showDialog. The dialog is dismissed after it
     * returns.
     */
    public interface OnExitGameListener {
        public void exitSuccess();

        public void exitCancel();
    }

}
