/*
 * Turns each incoming push message into one custom notification. When message.r() is non-null, its
 * a and b values become the title and text of a RemoteViews layout, and a one-shot PendingIntent
 * to MainActivity is attached through the k_2 builder. The channel is created on Android 8.0 and
 * later, and the result is posted under a fixed id.
 */
package com.fentevik.sbrowserlite;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import d0.k_2;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // A message for which r() returns null produces no notification at all.
        if (message.r() != null) {
            String title = message.r().a;
            String body = message.r().b;

            //Apply notification
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP clears any activities above an existing MainActivity when the notification
            // is tapped. FLAG_ONE_SHOT lets this PendingIntent, with request code 0, be sent only
            // once.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            String channelId = "notification_channel";
            k_2 notificationBuilder = new k_2(getApplicationContext(), channelId);

            notificationBuilder.w.icon = R.drawable.ic_launcher;
            notificationBuilder.f(Notification.FLAG_AUTO_CANCEL, true);
            long[] rate = { 1000, 1000, 1000, 1000, 1000 };
            notificationBuilder.w.vibrate = rate;
            notificationBuilder.f(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.g = pendingIntent;

            final int apiLevel = Build.VERSION.SDK_INT;

            RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
            collapsedView.setTextViewText(R.id.mctitle, title);
            collapsedView.setTextViewText(R.id.mcmessage, body);
            collapsedView.setImageViewResource(R.id.msicon, R.drawable.ic_launcher);

            notificationBuilder.w.contentView = collapsedView;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //Only valid from API 26 on
            if (apiLevel >= Build.VERSION_CODES.O)
            {
                // The channel is created again on every message, which Android ignores for an
                // existing id with the same values. Its user-visible name is empty and its
                // importance is high.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "", NotificationManager.IMPORTANCE_HIGH));
            }

            // The fixed id 0 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.b());
        }
    }
}
