/*
 * Runs one of five deferred actions as an RxJava Action, chosen by the kind that each constructor
 * records along with its target. Kind 0 applies the user's cookie preference to the global
 * CookieManager. Kinds 1 to 3 empty the bookmark, download or history table and then close that
 * database handle. Any other kind runs the startup setup inside a Room transaction and then calls
 * databaseCreated.j(true). Because target is typed Object, run() casts it back by kind, so kind
 * and target must always come from the same constructor.
 */
package app.browser.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.CookieManager;

import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;

import app.downloads.DownloadDatabase;
import app.repo.BookmarkRepository;
import app.tasks.HistoryDatabase;
import browser.listeners.StartupRunnable;
import support.SplitDexHelper;

public final class ActionRunnable implements io.reactivex.functions.Action {

    /**
     * Selects the case in run(): 0 to 3 have their own cases, while 4 from the Context constructor
     * falls through to default.
     */
    public final int kind;
    /**
     * Holds the object that the chosen case casts back to its concrete type; a mismatch with kind
     * would throw ClassCastException.
     */
    public final Object target;

    public ActionRunnable(final MainActivity activity) {
        kind = 0;
        target = activity;
    }

    public ActionRunnable(final BookmarkRepository repo) {
        kind = 1;
        target = repo;
    }

    public ActionRunnable(final DownloadDatabase db) {
        kind = 2;
        target = db;
    }

    public ActionRunnable(final HistoryDatabase db) {
        kind = 3;
        target = db;
    }

    /**
     * Kind 4 has no case of its own in run(), so any kind outside 0 to 3 is handled as this one.
     */
    public ActionRunnable(final Context applicationContext) {
        kind = 4;
        target = applicationContext;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final MainActivity activity = (MainActivity) target;
                SplitDexHelper.checkParameterNotNull(activity, "this$0");
                // The preference is read each time run() executes, so running the action again
                // after the setting changes applies the new value.
                CookieManager.getInstance()
                        .setAcceptCookie(
                                activity.getUserPreferences().getCookiesEnabled());
                break;
            case 1:
                final BookmarkRepository bookmarkRepository = (BookmarkRepository) target;
                SplitDexHelper
                        .checkParameterNotNull(bookmarkRepository, "this$0");
                final SQLiteDatabase bookmarkDb = bookmarkRepository.getDatabase();
                // A null where clause deletes every bookmark row, and the bookmarkDb is closed
                // straight after.
                bookmarkDb.delete("bookmark", null, null);
                bookmarkDb.close();
                break;
            case 2:
                final DownloadDatabase downloadDatabase = (DownloadDatabase) target;
                final kotlin.reflect.KProperty[] properties = DownloadDatabase.delegatedProperties;
                SplitDexHelper
                        .checkParameterNotNull(downloadDatabase, "this$0");
                // The SQLiteDatabase comes from a Kotlin property delegate, read with the first
                // entry of delegatedProperties as its property descriptor.
                final SQLiteDatabase downloadDb =
                        (SQLiteDatabase) downloadDatabase.databaseDelegate.getValue(downloadDatabase, properties[0]);
                // As with bookmarks, the null where clause removes every download row before the
                // handle is closed.
                downloadDb.delete("download", null, null);
                downloadDb.close();
                break;
            case 3:
                final HistoryDatabase historyDatabase = (HistoryDatabase) target;
                SplitDexHelper.checkParameterNotNull(historyDatabase, "this$0");
                final SQLiteDatabase historyDb = historyDatabase.getDatabase();
                // Deletes every history row; the handle is closed straight after, as in the other
                // table cases.
                historyDb.delete("history", null, null);
                historyDb.close();
                break;
            default:
                final Context applicationContext = (Context) target;
                final AppDatabase roomDatabase = AppDatabase.getInstance(applicationContext);
                final StartupRunnable startupRunnable = new StartupRunnable(applicationContext, roomDatabase);
                // Runs the initial setup in one transaction, then marks the database as created
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                // endTransaction() sits in finally so it runs even if setup throws;
                // setTransactionSuccessful() is skipped in that case.
                try {
                    startupRunnable.run();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // Reached only after endTransaction returns normally; if the setup throws, the
                // exception leaves run() and this call is skipped.
                roomDatabase.databaseCreated.j(true);
                break;
        }
    }
}
