// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): an upstream-discarded event posted to the listener.
package tasks;

import app.ads.LoadMediaInfo;
import app.ads.MediaEventListener;
import app.ads.MediaSourceEventDispatcher;

public final class LoadDataTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final LoadMediaInfo mediaLoadData;

    public LoadDataTask(MediaSourceEventDispatcher dispatcher, MediaEventListener listener,
                        LoadMediaInfo mediaLoadData) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void run() {
        listener.onUpstreamDiscarded(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
    }
}
