package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.Calendar;

import f4.TimeRanges;

import status.StatusCode;

public final class TodayFilter implements InfoFilter {
	/**
	 * Kind 0 selects the date check; any other kind selects the active-status check.
	 */
	public static final TodayFilter TODAY = new TodayFilter(0);
	public static final TodayFilter ACTIVE = new TodayFilter(1);
	public final int kind;

	@Override
	public boolean test(InfoAndPieces info) {
		switch (kind) {
			case 0:  return todayCheck(info);
			default: return activeCheck(info);
		}
	}

	public TodayFilter(int kind) {
		this.kind = kind;
	}

	// Accepts timestamps from the first to the last millisecond of the current year.
	private boolean todayCheck(InfoAndPieces info) {
		long timestamp = info.info.dateAdded;
		long current = System.currentTimeMillis();
		String pattern = TimeRanges.PATTERN;

		// Calendar fields: 11 is hour of day, 12 minute, 13 second, 14 millisecond, and 6 day of
		// year.
		Calendar start = CalendarUtils.createCalendar(current, 11, 0);
		start.set(12, 0);
		start.set(13, 0);
		start.set(14, 0);
		// Day of year 1 moves the calendar to January 1 in the default time zone.
		start.set(6, 1);

		// The upper bound is built only after the lower bound has passed.
		if (timestamp >= start.getTimeInMillis()) {
			Calendar end = CalendarUtils.createCalendar(current, 11, 23);
			end.set(12, 59);
			end.set(13, 59);
			end.set(14, 999);
			// getActualMaximum gives 365 or 366, depending on whether the year is a leap year.
			end.set(6, end.getActualMaximum(6));
			return timestamp <= end.getTimeInMillis();
		}
		return false;
	}

	private boolean activeCheck(InfoAndPieces info) {
		int code = StatusCode.DEFAULT;
		return StatusCode.isActiveStatus(info.info.statusCode);
	}
}
