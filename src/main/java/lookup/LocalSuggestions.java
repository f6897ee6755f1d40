/*
 * Finds rows in the bookmark and history tables whose title or url contains the typed text, and
 * turns each row into a SuggestionItem with that title and url. Up to five bookmark matches come
 * first, then up to five history matches with the newest visit first, so a result holds at most
 * ten items.
 */
package lookup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;
import i3.SuggestionItem;

/** Finds the typed text in the bookmarks and the history: the suggestions that need no network. */
public final class LocalSuggestions {
    /**
     * The cap applies to each table separately, as the query's LIMIT.
     */
    private static final int LIMIT = 5;

    public final BookmarkRepository bookmarkRepository;
    public final HistoryDatabase historyDatabase;

    public LocalSuggestions(BookmarkRepository bookmarkRepository, HistoryDatabase historyDatabase) {
        this.bookmarkRepository = bookmarkRepository;
        this.historyDatabase = historyDatabase;
    }

    /** Bookmarks first, then visits, newest first, whose title or url holds the text. */
    public List<SuggestionItem> resolve(String text) {
        List<SuggestionItem> items = new ArrayList<>();
        find(bookmarkRepository.getDatabase(), "bookmark", null, text, items);
        // Only history is sorted; the bookmarks use a null orderBy, so they come in whatever order
        // the database returns.
        find(historyDatabase.getDatabase(), "history", "time DESC", text, items);
        return items;
    }

    private static void find(SQLiteDatabase database, String table, String orderBy, String text, List<SuggestionItem> items) {
        // The % on both sides makes LIKE match anywhere, so "news" becomes "%news%". SQLite's LIKE
        // ignores ASCII case, and any % or _ in the typed text also acts as a wildcard.
        String pattern = "%" + text + "%";
        try (Cursor cursor = database.query(table, new String[]{"title", "url"}, "title LIKE ? OR url LIKE ?",
                new String[]{pattern, pattern}, null, null, orderBy, String.valueOf(LIMIT))) {
            while (cursor.moveToNext()) {
                items.add(new SuggestionItem(cursor.getString(0), cursor.getString(1)));
            }
        }
    }
}
