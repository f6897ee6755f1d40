/*
 * Runs one of four blocking jobs when called, as chosen by the constructor. The jobs are: picking
 * the folder-list source for the browser fragment, reading one folder's bookmarks from SQLite,
 * deleting a bookmark by URL, or building a y_2 from its builder. kind fixes how input and owner
 * are cast in call(). The kind 2 constructor puts the repository in input and the entry in owner,
 * the reverse of kind 1.
 */
package app.browser2;

import android.app.Application;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.bookmark.Bookmark;
import app.inject.AppModule;
import app.inject.CacheControlInterceptor;
import app.repo.BookmarkRepository;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import yc.y_2;

public final class DataCallable implements Callable {
    public final int kind;
    public final Object input;
    public final Object owner;

    public DataCallable(String folder, BrowserFragment browserFragment) {
        this.kind = 0;
        this.input = folder;
        this.owner = browserFragment;
    }

    public DataCallable(String folder, BookmarkRepository bookmarkRepository) {
        this.kind = 1;
        this.input = folder;
        this.owner = bookmarkRepository;
    }

    public DataCallable(BookmarkRepository bookmarkRepository, Bookmark.Entry entry) {
        this.kind = 2;
        this.input = bookmarkRepository;
        this.owner = entry;
    }

    public DataCallable(Application application, AppModule appModule) {
        this.kind = 3;
        this.input = application;
        this.owner = appModule;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        boolean deleted = false;
        switch (kind) {
            // Both branches return a Single, so the caller gets a source to subscribe to rather
            // than the list itself.
            case 0:
                String folder = (String) this.input;
                BrowserFragment browserFragment = (BrowserFragment) this.owner;
                Intrinsics.checkNotNullParameter(browserFragment, "this$0");
                // Folders are listed only when folder is null. Any non-null folder returns an empty
                // list instead.
                if (folder == null) {
                    return browserFragment.getBookmarkModel$SBrowser1_6_release().listFolders();
                } else {
                    return Single.just(CollectionsKt.emptyList());
                }
            case 1:
                String folderName = (String) this.input;
                BookmarkRepository bookmarkRepository = (BookmarkRepository) this.owner;
                Intrinsics.checkNotNullParameter(bookmarkRepository, "this$0");
                // SQLiteDatabase rejects null bind arguments, so a null folder is queried as the
                // empty string and matches rows whose folder column holds that value.
                if (folderName == null) {
                    folderName = "";
                }
                // Rows come back ordered by position, then by title ignoring case, then by url,
                // and readEntry turns each row into one list element.
                Cursor cursor = bookmarkRepository.getDatabase().query("bookmark", null, "folder=?", new String[]{folderName}, null, null, "position ASC, title COLLATE NOCASE ASC, url ASC");
                Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n                TABLE_BOOKMARK,\n                null,\n                \"$KEY_FOLDER=?\",\n                arrayOf(finalFolder),\n                null,\n                null,\n                \"$KEY_POSITION ASC, $KEY_TITLE COLLATE NOCASE ASC, $KEY_URL ASC\"\n        )");
                ArrayList bookmarks;
                // The cursor is closed on both paths. On failure the exception is passed along and
                // then rethrown.
                try {
                    bookmarks = new ArrayList();
                    while (cursor.moveToNext()) {
                        bookmarks.add(bookmarkRepository.readEntry(cursor));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                return bookmarks;
            case 2:
                BookmarkRepository repository = (BookmarkRepository) this.input;
                Bookmark.Entry entry = (Bookmark.Entry) this.owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$entry");
                String url = entry.url;
                // Both the stored URL and alternateUrl(url) are matched, so one call removes
                // either form. delete returns the number of rows removed, so 2 or 1 gives true and
                // 0 gives false.
                if (repository.getDatabase().delete("bookmark", "url=? OR url=?", new String[]{url, repository.alternateUrl(url)}) > 0) {
                    deleted = true;
                }
                return Boolean.valueOf(deleted);
            default:
                Application application = (Application) this.input;
                AppModule appModule = (AppModule) this.owner;
                Intrinsics.checkNotNullParameter(application, "$application");
                Intrinsics.checkNotNullParameter(appModule, "this$0");
                // TimeUnit.DAYS.toSeconds(1) is 86,400, and that value is given to the
                // CacheControlInterceptor that is added to builder.d.
                long seconds = TimeUnit.DAYS.toSeconds(1L);
                File file = new File(application.getCacheDir(), "suggestion_responses");
                y_2.a_2 builder = new y_2.a_2();
                // The file suggestion_responses inside the application's cache directory is passed
                // to yc.d_2 together with 1 * 1024 * 1024 = 1,048,576, and the result is stored in
                // builder.k.
                long unit = 1024;
                builder.k = new yc.d_2(file, 1L * unit * unit);
                builder.d.add(new CacheControlInterceptor(seconds));
                return new y_2(builder);
        }
    }
}
