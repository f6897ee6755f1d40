/*
 * Drives FirebaseMessageReceiver as a started service with a hand-built messaging intent and reads
 * back what it posts through the NotificationManager shadow. deliver builds the push, with title
 * and body extras only when a title is given, and text applies a notification's custom content
 * view to read one TextView by id. The tests cover the texts, flags and tap intent of a posted
 * notification, the replacement of an earlier message and a push with no notification part.
 */
package com.fentevik.sbrowserlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void deliver(String title, String body) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        // A null title leaves out both extras, giving a push with no notification part, as the
        // last test needs.
        if (title != null) {
            push.putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body);
        }
        // buildService makes a new service instance on each call, and startCommand hands it the
        // push as a start request.
        Robolectric.buildService(FirebaseMessageReceiver.class, push).create().startCommand(0, 1);
    }

    private String text(Notification notification, int id) {
        // contentView is a RemoteViews; applying it builds real views, so the custom layout's
        // TextViews can be read.
        View view = notification.contentView.apply(context, null);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messagePostsNotificationThatOpensTheBrowser() {
        deliver("Hello", "A new page");
        // getNotification(0) reads the notification posted with id 0 and no tag.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Hello", text(notification, R.id.mctitle));
        assertEquals("A new page", text(notification, R.id.mcmessage));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void secondMessageReplacesTheFirst() {
        deliver("First", "one");
        deliver("Second", "two");
        // Both messages use the same id, so the second overwrites the first instead of adding a
        // notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Second", text(shadowOf(manager).getNotification(0), R.id.mctitle));
    }

    @Test
    public void messageWithoutNotificationPartPostsNothing() {
        deliver(null, null);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
