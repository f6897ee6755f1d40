/*
 * Checks ConstraintTracker's listener delivery with an anonymous tracker: getState returns the
 * state field, and stopTracking sets a flag. setState reaches listeners only once the main looper
 * runs, an equal repeated value is not delivered twice, and removing the last listener stops
 * tracking.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import constraints.ConstraintListener;
import executors.WorkTaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    private boolean stopped;

    @Test
    public void onlyRealChangesReachTheListenersAndTheLastRemovalStopsTracking() {
        ConstraintTracker<String> tracker = new ConstraintTracker<String>(RuntimeEnvironment.getApplication(), new WorkTaskExecutor()) {
            @Override
            public void startTracking() {
            }

            @Override
            public void stopTracking() {
                stopped = true;
            }

            @Override
            public String getState() {
                return state;
            }
        };
        List<String> heard = new ArrayList<>();
        ConstraintListener<String> listener = heard::add;
        tracker.listeners.add(listener);

        tracker.setState("metered");
        tracker.setState("metered");
        // Nothing is heard before the looper runs, so delivery is posted to the main thread.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Only one entry, although metered was set twice.
        assertEquals(List.of("metered"), heard);

        tracker.setState("unmetered");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("metered", "unmetered"), heard);

        tracker.removeListener(listener);
        // Removing the only listener triggered stopTracking.
        assertTrue(stopped);
    }
}
