/*
 * Two-mode filter chosen by kind: 0 (CURRENT_YEAR) checks dateAdded against the current calendar
 * year, and any other value (ACTIVE) asks StatusCode.isActiveStatus about the status code.
 */
package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.Calendar;

import f4.TimeRanges;

import status.StatusCode;

public final class TodayFilter implements InfoFilter {
	public static final TodayFilter CURRENT_YEAR = new TodayFilter(0);
	public static final TodayFilter ACTIVE = new TodayFilter(1);
	public final int kind;

	@Override
	public boolean test(InfoAndPieces info) {
		switch (kind) {
			case 0:  return currentYearCheck(info);
			default: return activeCheck(info);
		}
	}

	public TodayFilter(int kind) {
		this.kind = kind;
	}

	// Accepts timestamps from the first to the last millisecond of the current year.
	private boolean currentYearCheck(InfoAndPieces info) {
		long timestamp = info.info.dateAdded;
		long current = System.currentTimeMillis();
		String pattern = TimeRanges.PATTERN;

		// Time fields are zeroed and DAY_OF_YEAR is set to 1, so a clock in mid-March gives 1
		// January 00:00:00.000.
		Calendar start = CalendarUtils.createCalendar(current, Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		start.set(Calendar.DAY_OF_YEAR, 1);

		// Earlier timestamps fail without the end calendar being built.
		if (timestamp >= start.getTimeInMillis()) {
			Calendar end = CalendarUtils.createCalendar(current, Calendar.HOUR_OF_DAY, 23);
			end.set(Calendar.MINUTE, 59);
			end.set(Calendar.SECOND, 59);
			end.set(Calendar.MILLISECOND, 999);
			// getActualMaximum returns 365 or 366, so end lands on 31 December 23:59:59.999 in
			// leap years too.
			end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
			return timestamp <= end.getTimeInMillis();
		}
		return false;
	}

	private boolean activeCheck(InfoAndPieces info) {
		int code = StatusCode.DEFAULT;
		return StatusCode.isActiveStatus(info.info.statusCode);
	}
}
