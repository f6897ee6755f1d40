/*
 * Maps a drawer row id to the filter or comparator the download list applies; each method switches
 * on the id alone.
 */
package filter;

import android.content.Context;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import java.util.Comparator;

import app.downloader.filter.AcceptAllFilter;
import app.downloader.filter.CodeMatchFilter;
import app.downloader.filter.CompositeFilter;
import app.downloader.filter.CurrentPeriodFilter;
import app.downloader.filter.InfoFilter;
import app.downloader.filter.PreviousDayFilter;
import app.downloader.filter.SupportedTypeFilter;
import app.downloader.filter.TodayFilter;
import utils.FileCategory;

/**
 * The filter or order behind each drawer row; a row's id is its place in the group's array
 * (R.array.drawer_*_items). Unknown ids keep everything, or give the first order.
 */
public final class DrawerFilters {
    public static InfoFilter categoryFilterById(Context context, long id) {
        // Category ids start at 1: id 2 picks the second FileCategory; 0, negatives and ids past
        // the last category keep every download.
        if (id < 1 || id > FileCategory.values().length) {
            return AcceptAllFilter.INSTANCE;
        }
        return new CompositeFilter(FileCategory.values()[(int) id - 1]);
    }

    public static InfoFilter statusFilterById(Context context, long id) {
        // Ids other than 1 to 3 keep every download.
        switch ((int) id) {
            case 1: return CodeMatchFilter.INSTANCE;
            case 2: return TodayFilter.ACTIVE;
            case 3: return SupportedTypeFilter.INSTANCE;
            default: return AcceptAllFilter.INSTANCE;
        }
    }

    public static InfoFilter dateAddedFilterById(Context context, long id) {
        switch ((int) id) {
            case 1: return CurrentPeriodFilter.INSTANCE;
            case 2: return PreviousDayFilter.INSTANCE;
            default: return AcceptAllFilter.INSTANCE;
        }
    }

    public static Comparator<InfoAndPieces> sortingById(Context context, long id) {
        // All three comparators are ascending; descending orders are built by reversing them.
        Comparator<InfoAndPieces> byDate = Comparator.comparingLong(i -> i.info.dateAdded);
        // Names compare without regard to case, so apple sorts before Banana.
        Comparator<InfoAndPieces> byName = Comparator.comparing(i -> i.info.fileName, String.CASE_INSENSITIVE_ORDER);
        Comparator<InfoAndPieces> bySize = Comparator.comparingLong(i -> i.info.totalBytes);
        switch ((int) id) {
            case 1: return byDate;
            case 2: return byName;
            case 3: return byName.reversed();
            // Size reversed puts the largest file first; id 5 puts the smallest first.
            case 4: return bySize.reversed();
            case 5: return bySize;
            // Id 0 and any unknown id give newest first, the reverse of date order.
            default: return byDate.reversed();
        }
    }
}
