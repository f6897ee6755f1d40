// Stand-in for the Google Mobile Ads SDK's Clearcut event sink, which also takes an ExoPlayer analytics listener's batch of events (player, flags and their records).
package app.ads;

import android.util.SparseArray;

public interface EventSink {
    void send(ClearcutEvent event);

    void onEvents(PlayerHandle player, EventFlags flags, SparseArray<EventRecord> records);
}
