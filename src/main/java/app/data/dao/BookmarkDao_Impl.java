/*
 * Each Single runs its SQLite work when subscribed, on the subscriber's thread. Writes push a
 * signal into a PublishProcessor, and getAllBookmarks re-runs its full query, sorted by name
 * regardless of case, on every signal. Lookups and deletes match bookmarks by url only.
 */
package app.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;

/**
 * BookmarkDao over the download database's browser_bookmarks table. Every write tells the observed
 * list to read again.
 */
public class BookmarkDao_Impl implements BookmarkDao {
    private final SQLiteOpenHelper helper;
    /**
     * Emits only to current subscribers; getAllBookmarks starts with its own read, so a write made
     * before subscribing is still reflected.
     */
    private final PublishProcessor<Object> changes = PublishProcessor.create();

    public BookmarkDao_Impl(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public Single<Integer> delete(BrowserBookmark bookmark) {
        return deleteAll(java.util.Collections.singletonList(bookmark));
    }

    @Override
    public Single<Integer> deleteAll(List<BrowserBookmark> bookmarks) {
        return Single.fromCallable(() -> {
            int count = 0;
            for (BrowserBookmark bookmark : bookmarks) {
                // Counts the rows removed across the list: with two bookmarks of which only one is
                // stored, the result is 1.
                count += helper.getWritableDatabase().delete("browser_bookmarks", "url = ?", new String[]{bookmark.url});
            }
            // Sent once after the loop, even when nothing was deleted. If a delete throws, no
            // signal goes out and the Single errors.
            changes.onNext(this);
            return count;
        });
    }

    /** Fails with an error when no bookmark has the URL. */
    @Override
    public Single<BrowserBookmark> findByUrl(String url) {
        return Single.fromCallable(() -> {
            List<BrowserBookmark> found = query("url = ?", new String[]{url});
            if (found.isEmpty()) {
                throw new IllegalStateException("No bookmark for " + url);
            }
            // Rows come back sorted by name, so if several share the url, the first by name is
            // returned.
            return found.get(0);
        });
    }

    @Override
    public Flowable<List<BrowserBookmark>> getAllBookmarks() {
        // Later reads run inside map on the thread that called onNext, which is the writer's
        // thread, unless the subscriber moves them with observeOn.
        return changes.startWith(this).map(change -> query(null, null));
    }

    /** Replaces the bookmark of the same URL. */
    @Override
    public Single<Long> insert(BrowserBookmark bookmark) {
        return Single.fromCallable(() -> {
            ContentValues values = new ContentValues();
            values.put("url", bookmark.url);
            values.put("name", bookmark.name);
            long id = helper.getWritableDatabase().insertWithOnConflict("browser_bookmarks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            changes.onNext(this);
            return id;
        });
    }

    private List<BrowserBookmark> query(String selection, String[] args) {
        List<BrowserBookmark> bookmarks = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query("browser_bookmarks", null, selection, args, null, null, "name COLLATE NOCASE")) {
            while (c.moveToNext()) {
                bookmarks.add(new BrowserBookmark(c.getString(c.getColumnIndexOrThrow("url")), c.getString(c.getColumnIndexOrThrow("name"))));
            }
        }
        return bookmarks;
    }
}
