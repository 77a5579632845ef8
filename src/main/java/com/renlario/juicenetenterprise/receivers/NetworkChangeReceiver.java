/*
 * Reacts to a network-change broadcast by checking connectivity and posting a FullscreenEvent on
 * the default EventBus: false when connected, true when not, for subscribers to act on.
 */
package com.renlario.juicenetenterprise.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.drawer.BaseFullscreenActivity;
import app.util.ExtensionsKt;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ExtensionsKt.isNetworkConnected(context)) {
            EventBus.getDefault().post(new BaseFullscreenActivity.FullscreenEvent(false));
        } else {
            EventBus.getDefault().post(new BaseFullscreenActivity.FullscreenEvent(true));
        }
    }
}
