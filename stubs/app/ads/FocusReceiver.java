// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the becoming-noisy receiver's handler and listener.
package app.ads;

import android.os.Handler;

public final class FocusReceiver {
    public final Object owner;
    public final Handler handler;
    public final FocusListener listener;

    public FocusReceiver(Object owner, Handler handler, FocusListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
