/*
 * Checks that MediaSourceEventDispatcher delivers each load event to a registered handler-listener
 * pair on that handler's looper. Each event carries the window index and media period of the
 * dispatcher it was sent through, and delivery stops once the pair is removed from the shared
 * listener list. The listener records each callback as a line naming the event and index, whether
 * the period matched, and whether it ran off the main looper. A second test only checks that a
 * TaskHolder with a null handler and null listener accepts events without throwing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceEventDispatcherTest {
    @Test
    public void eventsReachEachListenerOnItsHandlerUntilItIsRemoved() throws Exception {
        List<String> events = new ArrayList<>();
        MediaPeriodKey period = new MediaPeriodKey();
        MediaEventListener listener = new MediaEventListener() {
            // For example, a start on the window dispatcher records "started 2 period".
            void add(String event, int windowIndex, MediaPeriodKey mediaPeriodId) {
                events.add(event + " " + windowIndex + (mediaPeriodId == period ? " period" : "")
                        + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
            }

            @Override
            public void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData info, LoadMediaInfo data) {
                add("started", windowIndex, mediaPeriodId);
            }

            @Override
            public void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData info, LoadMediaInfo data) {
                add("completed", windowIndex, mediaPeriodId);
            }

            @Override
            public void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData info, LoadMediaInfo data) {
                add("canceled", windowIndex, mediaPeriodId);
            }

            @Override
            public void onLoadError(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData info, LoadMediaInfo data,
                                    IOException error, boolean wasCanceled) {
                add("error " + error.getMessage() + " " + wasCanceled, windowIndex, mediaPeriodId);
            }

            @Override
            public void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId, LoadMediaInfo data) {
                add("discarded", windowIndex, mediaPeriodId);
            }
        };
        MediaSourceEventDispatcher dispatcher = new MediaSourceEventDispatcher(0);
        HandlerListenerPair pair = new HandlerListenerPair(new Handler(Looper.getMainLooper()), listener);
        dispatcher.listeners.add(pair);
        // The derived dispatcher stamps index 2 and period on its events. It reaches the same
        // pair, and removing the pair from dispatcher.listeners silences it too.
        MediaSourceEventDispatcher window = dispatcher.withWindowIndex(2, period);
        LoadEventData info = new LoadEventData();
        LoadMediaInfo data = new LoadMediaInfo();

        // Off the handler's thread the events are posted, and arrive once its looper runs.
        Thread thread = new Thread(() -> {
            window.dispatchLoadStarted(info, data);
            window.dispatchLoadCompleted(info, data);
        });
        thread.start();
        // Joining ensures both events were handed over before checking that none has arrived yet.
        thread.join();
        assertEquals(List.of(), events);
        // Idling runs the posted messages, delivering started then completed in order.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // These are sent from the main thread and checked with no further idle.
        window.dispatchLoadCanceled(info, data);
        window.dispatchLoadError(info, data, new IOException("reset"), true);
        // The base dispatcher has index 0 and no period, hence "discarded 0".
        dispatcher.dispatchUpstreamDiscarded(data);
        assertEquals(List.of("started 2 period", "completed 2 period", "canceled 2 period",
                "error reset true 2 period", "discarded 0"), events);

        dispatcher.listeners.remove(pair);
        window.dispatchLoadStarted(info, data);
        // After removal the count stays at the five recorded before.
        assertEquals(5, events.size());
    }

    @Test
    public void aTrackEventDispatcherWithoutAListenerSkipsItsEvents() {
        // The casts pick the handler-and-listener constructor with both null.
        TaskHolder dispatcher = new TaskHolder((Handler) null, (TrackEventListener) null);
        // There are no assertions; the test passes if none of these calls throws.
        dispatcher.postEvent(3, 40L);
        dispatcher.postVideoSize(640, 360, 0, 1f);
        dispatcher.postError(new IOException("reset"));
    }
}
