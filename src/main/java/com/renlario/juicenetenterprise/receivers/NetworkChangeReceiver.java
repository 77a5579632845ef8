package com.renlario.juicenetenterprise.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.drawer.BaseFullscreenActivity;
import app.util.ExtensionsKt;

import o.b.a.c_2;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Connected clears the fullscreen flag and disconnected sets it, so every broadcast posts
        // exactly one event.
        if (ExtensionsKt.isNetworkConnected(context)) {
            c_2.b().f(new BaseFullscreenActivity.FullscreenEvent(false));
        } else {
            c_2.b().f(new BaseFullscreenActivity.FullscreenEvent(true));
        }
    }
}
