/*
 * Dagger provider that builds a new ClipboardHelper on each get(), pulling one value from each of
 * its eight providers in constructor order. The constructor only stores the providers, so nothing
 * upstream is resolved until get() runs. Whether two helpers share a collaborator depends on how
 * the passed providers are scoped.
 */
package app.clipboard;

import dagger.internal.Provider;
import android.content.ClipboardManager;

import app.cache.UserPreferences;
import app.download.DownloadManagerChecker;
import app.json.JsonParser;
import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;
import io.reactivex.Scheduler;

public final class ClipboardHelperFactory implements Provider<ClipboardHelper> {
    public final Provider<BookmarkRepository> bookmarkRepository;
    public final Provider<JsonParser> jsonParser;
    public final Provider<HistoryDatabase> historyDatabase;
    public final Provider<UserPreferences> userPreferences;
    public final Provider<DownloadManagerChecker> downloadManagerChecker;
    public final Provider<ClipboardManager> clipboardManager;
    public final Provider<Scheduler> backgroundScheduler;
    public final Provider<Scheduler> mainScheduler;

    public ClipboardHelperFactory(Provider<BookmarkRepository> bookmarkRepository, Provider<JsonParser> jsonParser, Provider<HistoryDatabase> historyDatabase, Provider<UserPreferences> userPreferences, Provider<DownloadManagerChecker> downloadManagerChecker, Provider<ClipboardManager> clipboardManager, Provider<Scheduler> backgroundScheduler, Provider<Scheduler> mainScheduler) {
        this.bookmarkRepository = bookmarkRepository;
        this.jsonParser = jsonParser;
        this.historyDatabase = historyDatabase;
        this.userPreferences = userPreferences;
        this.downloadManagerChecker = downloadManagerChecker;
        this.clipboardManager = clipboardManager;
        this.backgroundScheduler = backgroundScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public ClipboardHelper get() {
        // The argument order must match ClipboardHelper's constructor. The two Scheduler providers
        // share a type, so swapping them would still compile and would hand the main scheduler in
        // as the background one.
        return new ClipboardHelper(bookmarkRepository.get(), jsonParser.get(), historyDatabase.get(), userPreferences.get(), downloadManagerChecker.get(), clipboardManager.get(), backgroundScheduler.get(), mainScheduler.get());
    }
}
