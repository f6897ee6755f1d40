// Stand-in for a Firebase Measurement piece: its log, one level per field, written to the system log.
package app.measurement;

import android.util.Log;

public final class MeasurementLog {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level error = new Level(Log.ERROR);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
