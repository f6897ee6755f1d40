// Stand-in for androidx.core's NotificationCompat.Builder: the fields set on it make up the real
// android.app.Notification that b() gives.
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class k_2 {
    /** The notification being built. */
    public final Notification w;
    /** The content intent. */
    public PendingIntent g;

    public k_2(Context context, String channelId) {
        w = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId).build() : new Notification();
    }

    /** Sets or clears a Notification flag. */
    public void f(int flag, boolean on) {
        w.flags = on ? w.flags | flag : w.flags & ~flag;
    }

    /** build. */
    public Notification b() {
        w.contentIntent = g;
        w.when = System.currentTimeMillis();
        return w;
    }
}
