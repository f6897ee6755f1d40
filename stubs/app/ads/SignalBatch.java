// Stand-in for ExoPlayer's FlagSet (as bundled in the Google Mobile Ads SDK): the flags that were put.
package app.ads;

import android.util.SparseBooleanArray;

public final class SignalBatch {
    private final SparseBooleanArray flags;

    public SignalBatch(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
