// Stand-in for WorkManager's SystemForegroundDispatcher under a short name: t is the lock, w the specs by id, x the tracked specs, y the constraints tracker.
package androidx.work.impl.foreground;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import d2.p_2;

public class a_2 {
    public final Object t = new Object();
    public final Map<String, p_2> w = new HashMap<>();
    public final Set<p_2> x = new LinkedHashSet<>();
    public final ConstraintsTracker y = new ConstraintsTracker();

    /** WorkManager's WorkConstraintsTracker: b replaces the specs whose constraints it tracks. */
    public static class ConstraintsTracker {
        public final List<p_2> tracked = new ArrayList<>();

        public synchronized void b(Iterable<p_2> specs) {
            tracked.clear();
            for (p_2 spec : specs) {
                tracked.add(spec);
            }
        }
    }
}
