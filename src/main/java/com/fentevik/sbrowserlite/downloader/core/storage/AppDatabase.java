/*
 * A process-wide SQLite helper for the download manager: getInstance hands out one helper built on
 * the application context, and each DAO getter makes its DAO on first call and reuses it. The
 * schema is built at version 1 in onCreate, and foreign keys are switched on in onConfigure so
 * that piece and header rows go with their download. databaseCreated is set in the constructor
 * when the database file already exists; for a new file, onCreate starts a background task for the
 * first-run entries. The transaction helpers work on the writable database and pair as begin,
 * optional success mark, then end.
 */
package com.fentevik.sbrowserlite.downloader.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.browser.core.ActionRunnable;
import app.data.dao.BookmarkDao;
import app.data.dao.BookmarkDao_Impl;
import app.data.dao.DownloadDao;
import app.data.dao.DownloadDao_Impl;
import app.data.dao.FolderDao;
import app.data.dao.FolderDao_Impl;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/**
 * The download manager's database: downloads, their pieces and their request headers, the
 * browser's bookmarks and the folders.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "downloader.db";
    /**
     * Shared singleton, created and read only under the class lock taken by getInstance.
     */
    private static AppDatabase instance;
    private DownloadDao downloadDao;
    private BookmarkDao bookmarkDao;
    private FolderDao entryDao;

    /** Set once the first-run entries are stored; lists read earlier wait for it. */
    public final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    private final Context context;

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        // A database made on an earlier start holds its first-run entries already.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            databaseCreated.j(true);
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot build two helpers; the application
     * context is stored, so the singleton does not keep a calling activity alive.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Built on first call and then reused; the instance lock stops two threads from each making a
     * DAO. The other two DAO getters work the same way.
     */
    public synchronized DownloadDao downloadDao() {
        if (downloadDao == null) {
            downloadDao = new DownloadDao_Impl(this);
        }
        return downloadDao;
    }

    public synchronized BookmarkDao bookmarkDao() {
        if (bookmarkDao == null) {
            bookmarkDao = new BookmarkDao_Impl(this);
        }
        return bookmarkDao;
    }

    public synchronized FolderDao entryDao() {
        if (entryDao == null) {
            entryDao = new FolderDao_Impl(this);
        }
        return entryDao;
    }

    /** Refuses database work on the main thread. */
    public void assertNotMainThread() {
        // isCurrentThread is true on the UI thread, so callers have to move database work to a
        // background thread, such as the io scheduler used in onCreate.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        // Each begin needs a matching endTransaction; whether the work is committed or rolled back
        // is decided only by a setTransactionSuccessful call made between them.
        getWritableDatabase().beginTransaction();
    }

    /** Marks the open transaction successful. */
    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /** Ends the open transaction, committing it only if it was marked successful. */
    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off by default and the setting lasts one connection, so it is
        // set on every open; without it the ON DELETE CASCADE clauses below would not remove a
        // download's pieces and headers.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE browser_bookmarks (url TEXT NOT NULL PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE folders (key TEXT NOT NULL PRIMARY KEY, active INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE download_info (id TEXT NOT NULL PRIMARY KEY, url TEXT, dir_path TEXT,"
                + " file_name TEXT, mime_type TEXT, total_bytes INTEGER NOT NULL, num_pieces INTEGER NOT NULL,"
                + " status_code INTEGER NOT NULL, status_msg TEXT, visibility INTEGER NOT NULL, user_agent TEXT,"
                + " date_added INTEGER NOT NULL, tag TEXT, description TEXT, speed_limit INTEGER NOT NULL,"
                + " retries INTEGER NOT NULL, unmetered_only INTEGER NOT NULL,"
                + " resumable INTEGER NOT NULL)");
        // Keyed by (piece_index, info_id), so a download holds at most one row per piece index,
        // matching the indexes 0 to numPieces - 1 that DownloadInfo.getPieces gives out.
        db.execSQL("CREATE TABLE download_pieces (piece_index INTEGER NOT NULL, info_id TEXT NOT NULL,"
                + " size INTEGER NOT NULL, cur_bytes INTEGER NOT NULL, status_code INTEGER NOT NULL,"
                + " status_msg TEXT, speed INTEGER NOT NULL, PRIMARY KEY (piece_index, info_id),"
                + " FOREIGN KEY (info_id) REFERENCES download_info (id) ON DELETE CASCADE)");
        // One value per header name per download; a second row with the same name for the same
        // download breaks the primary key.
        db.execSQL("CREATE TABLE download_parts (info_id TEXT NOT NULL, name TEXT NOT NULL, value TEXT,"
                + " PRIMARY KEY (info_id, name),"
                + " FOREIGN KEY (info_id) REFERENCES download_info (id) ON DELETE CASCADE)");
        // The first-run entries are stored in the background once the creation is done.
        new CompletableFromAction(new ActionRunnable(context)).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Empty; with version 1 passed to the constructor, this runs only for a database file stored
     * at a higher version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
