/*
 * Stand-in for the WINGA core service (not rebuilt): the remote parameters load at once and
 * successfully; every other core call keeps WAICore's plain default.
 */
package com.wa.sdk.stub.winga;

import android.content.Context;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAICore;

public class WingaCore extends WAICore {

    @Override
    public void loadParameterAsync(Context context, WACallback<Void> callback) {
        LogUtil.d("WASDK_WINGA", "remote parameters loaded");
        callback.onSuccess(200, "success", null);
    }
}
