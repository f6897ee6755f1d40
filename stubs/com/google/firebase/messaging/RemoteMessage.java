// Stand-in for Firebase Cloud Messaging's RemoteMessage: reads the notification part of a push
// from its extras (gcm.notification.title and gcm.notification.body).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    /** getNotification: null when the push has no notification part. */
    public Notification r() {
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        /** The title. */
        public final String a;
        /** The body. */
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
