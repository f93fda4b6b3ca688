/*
 * Recreates the single activity it was built with on any broadcast it receives, so BaseActivity's
 * language lookup runs again.
 */
package com.allevo.clicker.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ChangeLanguageBroadcastReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    ChangeLanguageBroadcastReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.recreate();
    }
}
