package f4;

import java.util.Calendar;

import app.downloader.filter.CalendarUtils;

/**
 * Bounds of the calendar day around a timestamp, in the default time zone.
 */
public final class TimeRanges {
    /** How a day is written. */
    public static final String PATTERN = "yyyy-MM-dd";

    public static long startOfDay(long timestamp) {
        Calendar cal = CalendarUtils.createCalendar(timestamp, Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long endOfDay(long timestamp) {
        Calendar cal = CalendarUtils.createCalendar(timestamp, Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }
}
