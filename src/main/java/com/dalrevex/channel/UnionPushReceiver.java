/*
 * Receives broadcast intents and ignores them: onReceive reads nothing and does nothing.
 */
package com.dalrevex.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UnionPushReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
