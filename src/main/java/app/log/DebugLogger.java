package app.log;

import android.util.Log;

/** Debug builds write each line to the system log. */
public final class DebugLogger implements AppLogger {
    @Override
    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
