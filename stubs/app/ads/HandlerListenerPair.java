// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a media event listener with the handler it is called on.
package app.ads;

import android.os.Handler;

public final class HandlerListenerPair {
    public final Handler handler;
    public final MediaEventListener listener;

    public HandlerListenerPair(Handler handler, MediaEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
