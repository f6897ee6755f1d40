/*
 * Builds a default-zone Calendar at the given millisecond time with one field overridden.
 */
package app.downloader.filter;

import java.util.Calendar;

public final class CalendarUtils {
	public static Calendar createCalendar(long timestamp, int field, int value) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		cal.set(field, value);
		return cal;
	}
}
