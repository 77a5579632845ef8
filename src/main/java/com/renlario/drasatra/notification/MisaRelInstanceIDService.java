/*
 * Hands each new messaging token to the application object's syncDevice, casting that object to
 * BaseApplication2.
 */
package com.renlario.drasatra.notification;

import app.core.BaseApplication;
import app.core.BaseApplication2;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MisaRelInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        ((BaseApplication2) BaseApplication.context).syncDevice(refreshedToken);
    }
}
