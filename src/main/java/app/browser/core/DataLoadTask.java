/*
 * Builds data on demand as a Callable, choosing what to return by the kind set in each
 * constructor. Kind 0 returns the bookmark store's load(), and kind 1 reads every download row
 * with the largest id first. Kind 2 reads the 100 most recent history rows by visit time, and any
 * other kind returns the download view model's loadItems(false). Kinds 1 and 2 map each cursor row
 * through that database's fromCursor into a new list and close the cursor whether reading succeeds
 * or fails.
 */
package app.browser.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.downloads.DownloadDatabase;
import app.repo.BookmarkStore;
import app.tasks.HistoryDatabase;
import kotlin.io.CloseableKt;
import support.SplitDexHelper;
import app.model.DownloadViewModel;

public final class DataLoadTask implements java.util.concurrent.Callable {

    /**
     * Values do not follow constructor order: history is 2 and downloads is 1, and call() switches
     * on these numbers.
     */
    public final int kind;
    public final Object target;

    public DataLoadTask(final BookmarkStore repo) {
        kind = 0;
        target = repo;
    }

    public DataLoadTask(final HistoryDatabase db) {
        kind = 2;
        target = db;
    }

    public DataLoadTask(final DownloadDatabase db) {
        kind = 1;
        target = db;
    }

    public DataLoadTask(final DownloadViewModel model) {
        kind = 3;
        target = model;
    }

    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 0:
                return ((BookmarkStore) target).load();
            case 1:
                final DownloadDatabase downloadDatabase = (DownloadDatabase) target;
                final kotlin.reflect.KProperty[] properties = DownloadDatabase.delegatedProperties;
                SplitDexHelper
                        .checkParameterNotNull(downloadDatabase, "this$0");
                final SQLiteDatabase database =
                        (SQLiteDatabase) downloadDatabase.databaseDelegate.getValue(downloadDatabase, properties[0]);
                // Null columns and selection read all columns of all rows; "id DESC" orders them
                // so ids 3, 7, 5 come back as 7, 5, 3.
                final Cursor cursor = database.query(
                        "download", null, null, null, null, null, "id DESC");
                SplitDexHelper
                        .checkNotNullExpression(cursor,
                                "database.query(\n                TABLE_DOWNLOADS,\n                null,\n                null,\n                null,\n                null,\n                null,\n                \"$KEY_ID DESC\"\n        )");
                final List<Object> items;
                // Any Throwable while reading closes the cursor with that error passed along, then
                // is rethrown; the normal path closes it after the loop.
                try {
                    items = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        items.add(downloadDatabase.fromCursor(cursor));
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
                return items;
            case 2:
                final HistoryDatabase historyDatabase = (HistoryDatabase) target;
                SplitDexHelper.checkParameterNotNull(historyDatabase, "this$0");
                final SQLiteDatabase historyDb = historyDatabase.getDatabase();
                final Cursor historyCursor =
                        historyDb.query("history", null, null, null, null, null,
                                "time DESC", "100");
                SplitDexHelper
                        .checkNotNullExpression(historyCursor,
                                "database.query(\n                TABLE_HISTORY,\n                null,\n                null,\n                null,\n                null,\n                null,\n                \"$KEY_TIME_VISITED DESC\",\n                \"100\"\n            )");
                final List<Object> historyItems;
                try {
                    historyItems = new ArrayList<>();
                    while (historyCursor.moveToNext()) {
                        historyItems.add(historyDatabase.fromCursor(historyCursor));
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(historyCursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(historyCursor, null);
                return historyItems;
            default:
                final DownloadViewModel model = (DownloadViewModel) target;
                // Any kind other than 0, 1 or 2 lands here, but only the DownloadViewModel
                // constructor sets one.
                return model.loadItems(false);
        }
    }
}
