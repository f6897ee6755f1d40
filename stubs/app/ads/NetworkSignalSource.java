// Stand-in for the Google Mobile Ads SDK's network-signal source that AdSignalLogger reports to: its session, handler and the known network states.
package app.ads;

import android.os.Handler;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.f0_2;

import app.session.SessionIdProvider;

public final class NetworkSignalSource {
    /** The network states by their active_network_state number. */
    public static final SparseArray<f0_2> networkStates = new SparseArray<>();

    public final SessionIdProvider session;
    public final Handler dispatcher;
    public c0_2 networkUnknown;

    public NetworkSignalSource(SessionIdProvider session, Handler dispatcher) {
        this.session = session;
        this.dispatcher = dispatcher;
    }
}
