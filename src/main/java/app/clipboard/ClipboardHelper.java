/*
 * Holds the eight collaborators that ClipboardHelperFactory hands over: bookmark and history
 * storage, a JSON parser, the user's preferences, a download manager check, the system clipboard
 * and two schedulers. It stores them and defines no behavior of its own.
 */
package app.clipboard;

import android.content.ClipboardManager;
import app.cache.UserPreferences;
import app.download.DownloadManagerChecker;
import app.json.JsonParser;
import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;
import io.reactivex.Scheduler;

public final class ClipboardHelper {
    public final BookmarkRepository bookmarkRepository;
    public final JsonParser jsonParser;
    public final HistoryDatabase historyDatabase;
    public final UserPreferences userPreferences;
    public final DownloadManagerChecker downloadManagerChecker;
    public final ClipboardManager clipboardManager;
    /**
     * These two fields share a type, so only the constructor's parameter order decides which
     * scheduler is the background one and which is the main one.
     */
    public final Scheduler backgroundScheduler;
    public final Scheduler mainScheduler;

    public ClipboardHelper(BookmarkRepository bookmarkRepository, JsonParser jsonParser, HistoryDatabase historyDatabase, UserPreferences userPreferences, DownloadManagerChecker downloadManagerChecker, ClipboardManager clipboardManager, Scheduler backgroundScheduler, Scheduler mainScheduler) {
        this.bookmarkRepository = bookmarkRepository;
        this.jsonParser = jsonParser;
        this.historyDatabase = historyDatabase;
        this.userPreferences = userPreferences;
        this.downloadManagerChecker = downloadManagerChecker;
        this.clipboardManager = clipboardManager;
        this.backgroundScheduler = backgroundScheduler;
        this.mainScheduler = mainScheduler;
    }
}
