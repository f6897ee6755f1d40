/*
 * Sends media load events to registered listeners, each on its own handler. Copies made by the
 * with methods share one listener list but carry their own window index and period key, so a
 * listener registered once receives events from every copy. Each dispatch method walks the list
 * and builds a task for each listener. MediaUtil.postOrRun either posts that task to the
 * listener's handler or runs it at once.
 */
package app.ads;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceEventDispatcher {

    /**
     * Copy-on-write, so each dispatch loop iterates over a snapshot, and listeners added or
     * removed during a dispatch do not affect that loop.
     */
    public final CopyOnWriteArrayList<HandlerListenerPair> listeners;
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodId;

    public MediaSourceEventDispatcher(int variant) {
        // Starts with an empty list, window 0 and no period; any variant other than 1 becomes 0.
        this(new CopyOnWriteArrayList<>(), 0, null, variant == 1 ? 1 : 0);
    }

    public MediaSourceEventDispatcher(CopyOnWriteArrayList<HandlerListenerPair> listeners,
                                      int windowIndex, MediaPeriodKey mediaPeriodId, int variant) {
        // Both variants hold the same state.
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public static final long convertToUs(long timeMs) {
        long timeUs = TimeUnits.msToUs(timeMs);
        // The result is whatever TimeUnits.msToUs returns; the value -9223372036854775807 is
        // returned as it is.
        return timeUs == -9223372036854775807L ? -9223372036854775807L : timeUs;
    }

    public MediaSourceEventDispatcher withWindowIndex(int windowIndex, MediaPeriodKey mediaPeriodId) {

        // The listener list is passed by reference and not copied, so this dispatcher and the new
        // one share the same registrations.
        return new MediaSourceEventDispatcher(listeners, windowIndex, mediaPeriodId, 0);
    }

    public MediaSourceEventDispatcher withSecondaryWindowIndex(int windowIndex, MediaPeriodKey mediaPeriodId) {

        return new MediaSourceEventDispatcher(listeners, windowIndex, mediaPeriodId, 1);
    }

    public void dispatchLoadStarted(
            LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData) {

        // The last task argument is 0 here, 1 for completed and 2 for canceled; this number is the
        // only difference between the three load tasks.
        for (HandlerListenerPair listenerAndHandler : listeners) {
            MediaEventListener listener = listenerAndHandler.listener;
            MediaUtil.postOrRun(listenerAndHandler.handler,
                    new LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 0));
        }
    }

    public void dispatchLoadCompleted(
            LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData) {

        for (HandlerListenerPair listenerAndHandler : listeners) {
            MediaEventListener listener = listenerAndHandler.listener;
            MediaUtil.postOrRun(listenerAndHandler.handler,
                    new LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 1));
        }
    }

    public void dispatchLoadCanceled(
            LoadEventData loadEventInfo, LoadMediaInfo mediaLoadData) {

        for (HandlerListenerPair listenerAndHandler : listeners) {
            MediaEventListener listener = listenerAndHandler.listener;
            MediaUtil.postOrRun(listenerAndHandler.handler,
                    new LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 2));
        }
    }

    public void dispatchLoadError(
            LoadEventData loadEventInfo,
            LoadMediaInfo mediaLoadData,
            IOException error,
            boolean wasCanceled) {

        // Error events use their own task type, which carries the IOException and the canceled
        // flag along with the load data.
        for (HandlerListenerPair listenerAndHandler : listeners) {
            MediaEventListener listener = listenerAndHandler.listener;
            MediaUtil.postOrRun(
                    listenerAndHandler.handler,
                    new LoadErrorTask(
                            this,
                            listener,
                            loadEventInfo,
                            mediaLoadData,
                            error,
                            wasCanceled));
        }
    }

    public void dispatchUpstreamDiscarded(LoadMediaInfo mediaLoadData) {

        // Only the media data is passed; a discard carries no load event info.
        for (HandlerListenerPair listenerAndHandler : listeners) {
            MediaEventListener listener = listenerAndHandler.listener;
            MediaUtil.postOrRun(
                    listenerAndHandler.handler,
                    new tasks.LoadDataTask(
                            this,
                            listener,
                            mediaLoadData));
        }
    }
}
