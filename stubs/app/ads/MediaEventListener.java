// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a media source's event listener.
package app.ads;

import java.io.IOException;

public interface MediaEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData);

    void onLoadError(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData,
                     IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId, LoadMediaInfo mediaLoadData);
}
