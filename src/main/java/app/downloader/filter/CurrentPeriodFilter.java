/*
 * Accepts downloads whose dateAdded lies, both ends inclusive, between TimeRanges.startOfDay and
 * endOfDay, computed from the clock at the moment of each test call.
 */
package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import f4.TimeRanges;

public final class CurrentPeriodFilter implements InfoFilter {
	public static final CurrentPeriodFilter INSTANCE = new CurrentPeriodFilter();

	@Override
	public boolean test(InfoAndPieces info) {
		long value = info.info.dateAdded;
		long timestamp = System.currentTimeMillis();
		return (value >= TimeRanges.startOfDay(timestamp)) && (value <= TimeRanges.endOfDay(timestamp));
	}
}
