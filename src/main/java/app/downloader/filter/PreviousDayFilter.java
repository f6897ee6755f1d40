package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import f4.TimeRanges;

public final class PreviousDayFilter implements InfoFilter {
	public static final PreviousDayFilter INSTANCE = new PreviousDayFilter();

	@Override
	public boolean test(InfoAndPieces info) {
		long value = info.info.dateAdded;
		// One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
		long offset = 86400000L;
		long timestamp = System.currentTimeMillis();
		// Today's inclusive bounds, each shifted back by that fixed day.
		return (value >= TimeRanges.startOfDay(timestamp) - offset) && (value <= TimeRanges.endOfDay(timestamp) - offset);
	}
}
