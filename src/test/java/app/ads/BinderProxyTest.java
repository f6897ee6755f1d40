/*
 * Exercises binder calls under Robolectric. EchoBinder records each transaction it receives as
 * text showing the code, an optional int argument and the one-way flag, which lets the callback
 * proxy's writes be compared as strings. The reward test drives RewardItem as a Binder directly,
 * with parcels from a BinderProxyBase, and reads its replies.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {
    private static final String CALLBACK = "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback";

    /** Reads each call the proxy writes and echoes it back as a line, into the reply when there is one. */
    private static final class EchoBinder extends Binder {
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // This throws unless the parcel starts with the callback interface token.
            data.enforceInterface(CALLBACK);
            // Each call is recorded as "code[:int][ oneway]": notifyFailed(3) sent one-way becomes
            // "2:3 oneway", and a call with no argument after the token becomes just "1 oneway".
            String call = code + (data.dataAvail() > 0 ? ":" + data.readInt() : "") + (flags == IBinder.FLAG_ONEWAY ? " oneway" : "");
            calls.add(call);
            // A one-way transaction has no reply parcel, so the echo is only written when one is
            // given.
            if (reply != null) {
                reply.writeString(call);
            }
            return true;
        }
    }

    @Test
    public void instreamCallbackWritesItsCallsOneWay() {
        EchoBinder binder = new EchoBinder();
        InstreamAdCallbackProxy proxy = new InstreamAdCallbackProxy(binder);
        proxy.notifyCompleted();
        proxy.notifyFailed(3);
        assertEquals(List.of("1 oneway", "2:3 oneway"), binder.calls);
    }

    @Test
    public void rewardItemAnswersAProxyParcelWithItsTypeAndAmount() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.rewarded.client.IRewardItem";
        RewardItem item = new RewardItem("coins", 7);
        BinderProxyBase proxy = new BinderProxyBase(item, descriptor, 0);

        Parcel reply = Parcel.obtain();
        assertTrue(item.transact(1, proxy.obtainParcel(), reply, 0));
        // readException consumes the status written before the result and throws if the call
        // reported an exception.
        reply.readException();
        assertEquals("coins", reply.readString());

        reply = Parcel.obtain();
        assertTrue(item.transact(2, proxy.obtainParcel(), reply, 0));
        reply.readException();
        assertEquals(7, reply.readInt());

        reply = Parcel.obtain();
        // An unknown code is not handled: transact returns false and the reply stays empty.
        assertFalse(item.transact(3, proxy.obtainParcel(), reply, 0));
        assertEquals(0, reply.dataSize());
    }
}
