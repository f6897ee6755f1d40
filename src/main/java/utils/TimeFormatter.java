package utils;

import android.content.Context;

import com.fentevik.sbrowserlite.R;

/**
 * Writes a time span as hours, minutes and seconds, leaving out the leading zero parts.
 */
public final class TimeFormatter {
    public static String formatDuration(Context context, long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds %= 60;
        if (hours > 0) {
            return context.getString(R.string.time_hours_minutes_seconds, hours, minutes, seconds);
        } else if (minutes > 0) {
            return context.getString(R.string.time_minutes_seconds, minutes, seconds);
        }
        return context.getString(R.string.time_seconds, seconds);
    }
}
