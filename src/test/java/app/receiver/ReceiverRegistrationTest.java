/*
 * Checks with Robolectric that a receiver registered on the application context and wrapped in
 * ReceiverRegistration hears one broadcast, and none after g is called twice on the registration.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverRegistrationTest {
    /**
     * Counts the broadcasts that reach the test's receiver; it is a field so that the anonymous
     * receiver can change it.
     */
    private int received;

    @Test
    public void theReceiverHearsBroadcastsUntilDisposedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received++;
            }
        };
        context.registerReceiver(receiver, new IntentFilter("test.PING"));
        ReceiverRegistration registration = new ReceiverRegistration(context, receiver);
        context.sendBroadcast(new Intent("test.PING"));
        // Broadcasts reach receivers through the main looper, so idling it delivers the first ping
        // before g runs.
        shadowOf(Looper.getMainLooper()).idle();
        registration.g();
        // a second dispose does not unregister again
        registration.g();
        context.sendBroadcast(new Intent("test.PING"));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the ping sent before the calls to g is counted; the second ping must not arrive.
        assertEquals(1, received);
    }
}
