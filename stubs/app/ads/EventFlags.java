// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the event flags of one onEvents call.
package app.ads;

import android.util.SparseBooleanArray;

public final class EventFlags {
    public final SparseBooleanArray flags;

    public EventFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int count() {
        return flags.size();
    }
}
