// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a load started (0), completed (1) or canceled (2) event posted to the listener.
package app.ads;

public final class LoadEventTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final LoadEventData loadEventInfo;
    public final LoadMediaInfo mediaLoadData;
    public final int kind;

    public LoadEventTask(MediaSourceEventDispatcher dispatcher, MediaEventListener listener,
                         LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        int window = dispatcher.windowIndex;
        if (kind == 0) {
            listener.onLoadStarted(window, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
        } else if (kind == 1) {
            listener.onLoadCompleted(window, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
        } else {
            listener.onLoadCanceled(window, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }
}
