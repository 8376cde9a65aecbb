package com.dalrevex.platform.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.model.NoticeBean;

/**
 * Shows the notices the union server attaches to its answers.
 */
public class UnionDialogManager {

    private static UnionDialogManager instance;

    public static UnionDialogManager getInstance() {
        if (instance == null) {
            instance = new UnionDialogManager();
        }
        return instance;
    }

    /**
     * The notice's title and content with an OK button. type names the answer that carried it
     * (1 init, 2 login, 3 order) and is only logged. However the dialog closes, onClose runs
     * once, so the interrupted flow goes on.
     */
    public void showNoticDialog(Activity activity, NoticeBean notice, int type, final Runnable onClose) {
        UnionLog.i("notice for type " + type + ": " + notice.getTitle());
        new AlertDialog.Builder(activity)
                .setTitle(notice.getTitle())
                .setMessage(notice.getContent())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onClose.run();
                    }
                })
                .show();
    }
}
