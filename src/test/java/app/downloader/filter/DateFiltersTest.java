/*
 * Checks the boundary between the current-day and previous-day download filters. A download added
 * exactly at the start of today counts as today, and one added a millisecond earlier counts as
 * yesterday.
 */
package app.downloader.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;

import f4.TimeRanges;

public class DateFiltersTest {
    /**
     * Wraps a download with only its added time set and no pieces, so the filters can judge it
     * only by dateAdded.
     */
    private static InfoAndPieces added(long dateAdded) {
        DownloadInfo info = new DownloadInfo(UUID.randomUUID(), "http://127.0.0.1/f", "/sdcard", "f");
        info.dateAdded = dateAdded;
        return new InfoAndPieces(info, Collections.emptyList());
    }

    @Test
    public void todayStartsAtMidnightAndYesterdayEndsBeforeIt() {
        long midnight = TimeRanges.startOfDay(System.currentTimeMillis());
        assertTrue(CurrentPeriodFilter.INSTANCE.test(added(midnight)));
        assertFalse(CurrentPeriodFilter.INSTANCE.test(added(midnight - 1)));
        assertTrue(PreviousDayFilter.INSTANCE.test(added(midnight - 1)));
        assertFalse(PreviousDayFilter.INSTANCE.test(added(midnight)));
    }
}
