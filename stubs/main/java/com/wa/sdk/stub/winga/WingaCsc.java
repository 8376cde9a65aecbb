/*
 * Stand-in for the WINGA customer service chat (AIHelp, not served): the help entry is open and
 * shows a plain help dialog on the top activity.
 */
package com.wa.sdk.stub.winga;

import android.app.Activity;
import android.app.AlertDialog;

import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.WAActivityLifecycleUtil;
import com.wa.sdk.csc.WAICsc;

public class WingaCsc implements WAICsc {

    @Override
    public boolean isOpenAiHelp() {
        return true;
    }

    @Override
    public void openAiHelpV2() {
        Activity activity = WAActivityLifecycleUtil.getInstance().getTopActivity();
        if (activity == null) {
            LogUtil.e("WASDK_WINGA", "openAiHelpV2: no activity");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Help")
                .setMessage("Customer support chat is not part of this build.")
                .setPositiveButton("Close", null)
                .show();
    }
}
