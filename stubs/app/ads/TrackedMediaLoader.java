// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a data source of a media player with its limits and transfer listener.
package app.ads;

import android.content.Context;

public final class TrackedMediaLoader implements MediaLoader {
    public final Context context;
    public final MediaLoader loader;
    public final long startLimit;
    public final long endLimit;
    public final Object player;
    public final Object listener;

    public TrackedMediaLoader(Context context, MediaLoader loader, long startLimit, long endLimit, Object player, Object listener) {
        this.context = context;
        this.loader = loader;
        this.startLimit = startLimit;
        this.endLimit = endLimit;
        this.player = player;
        this.listener = listener;
    }
}
