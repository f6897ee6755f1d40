/*
 * Accepts downloads whose dateAdded falls in the window TimeRanges gives for the current time,
 * shifted back by DateUtils.DAY_IN_MILLIS (86,400,000 ms), with both bounds inclusive.
 */
package app.downloader.filter;

import android.text.format.DateUtils;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import f4.TimeRanges;

public final class PreviousDayFilter implements InfoFilter {
	public static final PreviousDayFilter INSTANCE = new PreviousDayFilter();

	@Override
	public boolean test(InfoAndPieces info) {
		long value = info.info.dateAdded;
		long offset = DateUtils.DAY_IN_MILLIS;
		long timestamp = System.currentTimeMillis();
		return (value >= TimeRanges.startOfDay(timestamp) - offset) && (value <= TimeRanges.endOfDay(timestamp) - offset);
	}
}
