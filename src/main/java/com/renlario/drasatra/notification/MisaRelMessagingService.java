/*
 * Turns incoming Firebase messages into a system notification for logged-in users that opens
 * StartActivity when tapped. A message is dropped when no one is logged in or when it has no
 * notification payload. Otherwise its body and title feed a builder on a fixed channel. Each post
 * reuses notification id 1, so a new message replaces the one shown before. New tokens go to the
 * application's syncDevice.
 */
package com.renlario.drasatra.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import app.core.BaseApplication;
import app.core.BaseApplication2;

import com.renlario.drasatra.StartActivity;
import com.renlario.juicenetenterprise.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

public class MisaRelMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (!((BaseApplication2) BaseApplication.context).isLoggedIn()) {
            return;
        }
        // The notification payload, built lazily from the message bundle and kept on the message
        RemoteMessage.Notification body = message.getNotification();
        if (body == null) {
            return;
        }
        // The pending intent uses request code 0 and FLAG_ONE_SHOT, so it can be sent only once.
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(67108864);
        PendingIntent resultIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        String bodyText = body.getBody();
        String title = null;
        // A failing title lookup is logged and then handled the same way as a missing title.
        try {
        title = body.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty title falls back to a fixed name so the notification never shows a blank
        // title.
        if (title == null || title.isEmpty()) {
            title = "Voltline";
        }
        Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This constant and the literal passed to the builder must stay equal, or the notification
        // is posted to a channel that was never created.
        String NOTIFICATION_CHANNEL_ID_01 = "my_channel_id_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_id_01");
        notificationBuilder.setSmallIcon(R.drawable.ic_enel_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(bodyText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(notificationSoundURI);
        notificationBuilder.setContentIntent(resultIntent);
        // Channels exist only from Android O on, so the channel is created there before posting;
        // repeating the call with the same id on every message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_01, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // With the fixed id 1, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String refreshedToken) {
        ((BaseApplication2) BaseApplication.context).syncDevice(refreshedToken);
    }
}
