package app.clipboard;

import android.content.ClipboardManager;

import app.cache.UserPreferences;
import app.download.DownloadManagerChecker;
import app.json.JsonParser;
import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;
import ra.q_2;

public final class ClipboardHelperFactory implements rb.a_2<ClipboardHelper> {
    public final rb.a_2<BookmarkRepository> bookmarkRepository;
    public final rb.a_2<JsonParser> jsonParser;
    public final rb.a_2<HistoryDatabase> historyDatabase;
    public final rb.a_2<UserPreferences> userPreferences;
    public final rb.a_2<DownloadManagerChecker> downloadManagerChecker;
    public final rb.a_2<ClipboardManager> clipboardManager;
    public final rb.a_2<q_2> backgroundScheduler;
    public final rb.a_2<q_2> mainScheduler;

    public ClipboardHelperFactory(rb.a_2<BookmarkRepository> bookmarkRepository, rb.a_2<JsonParser> jsonParser, rb.a_2<HistoryDatabase> historyDatabase, rb.a_2<UserPreferences> userPreferences, rb.a_2<DownloadManagerChecker> downloadManagerChecker, rb.a_2<ClipboardManager> clipboardManager, rb.a_2<q_2> backgroundScheduler, rb.a_2<q_2> mainScheduler) {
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
        return new ClipboardHelper(bookmarkRepository.get(), jsonParser.get(), historyDatabase.get(), userPreferences.get(), downloadManagerChecker.get(), clipboardManager.get(), backgroundScheduler.get(), mainScheduler.get());
    }
}
