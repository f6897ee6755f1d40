// Stand-in for the Google Mobile Ads flag definitions that AdSignalLogger reads: both are off.
package app.ads;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> DYNAMITE_CLEARCUT_ENABLED = new Flag<>(false);
    public static final Flag<Boolean> OFFLINE_UPLOAD_EVENTS_ENABLED = new Flag<>(false);

    private Flags() {
    }

    /** The flags are their defaults; there is nothing to load. */
    public static void initialize(Context context) {
    }
}
