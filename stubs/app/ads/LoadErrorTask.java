// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a load error event posted to the listener.
package app.ads;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final LoadEventData loadEventInfo;
    public final LoadMediaInfo mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MediaSourceEventDispatcher dispatcher, MediaEventListener listener,
                         LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData,
                         IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
