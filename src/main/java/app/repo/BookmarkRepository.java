/*
 * Implements BookmarkStore over one SQLite table. Each reactive method wraps a blocking query or
 * update in a Single, Maybe or Completable, so the database work runs only when the result is
 * subscribed, on the thread that subscribes. Reads go through query, which turns rows into entries
 * ordered by position, title and url. Writes of new entries go through add, which refuses an
 * address already stored with or without a trailing slash. getTotalSize and load run at once on
 * the caller's thread.
 */
package app.repo;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.bookmark.Bookmark;
import app.browser2.DataCallable;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The bookmarks, in the "bookmark" table of an SQLite database: each row an entry with its url,
 * title, folder name ("" for the top level) and position.
 */
public final class BookmarkRepository extends SQLiteOpenHelper implements BookmarkStore {

    /**
     * Uses the database file bookmarkManager at schema version 1. The file is opened, and on first
     * use created through onCreate, only when getWritableDatabase is first called.
     */
    public BookmarkRepository(Application application) {
        super(application, "bookmarkManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns the INTEGER PRIMARY KEY id. No column is unique, so duplicate addresses
        // are kept out only by the check in add.
        db.execSQL("CREATE TABLE bookmark (id INTEGER PRIMARY KEY, url TEXT, title TEXT, folder TEXT, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every read and write goes through here. SQLiteOpenHelper keeps the opened database, so later
     * calls reuse the same one.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * Expects the cursor to hold the url, title, folder and position columns.
     * getColumnIndexOrThrow throws IllegalArgumentException when one is missing, so a cursor like
     * folderNames', which holds only folder, cannot be read here.
     */
    public Bookmark.Entry readEntry(Cursor cursor) {
        String folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
        return new Bookmark.Entry(cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")),
                cursor.getInt(cursor.getColumnIndexOrThrow("position")), folderOf(folder));
    }

    /** The same address with the trailing slash added or taken away. */
    public String alternateUrl(String url) {
        // Removes or adds a single slash. "a/b/" gives "a/b" and "a/b" gives "a/b/", but "a//"
        // gives only "a/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url + "/";
    }

    private static Bookmark.Folder folderOf(String name) {
        return name == null || name.isEmpty() ? Bookmark.Folder.Root.INSTANCE : new Bookmark.Folder.Named("folder://" + name, name);
    }

    private List<Bookmark.Entry> query(String selection, String[] args) {
        List<Bookmark.Entry> entries = new ArrayList<>();
        // A null column list selects every column, which readEntry needs. Entries with equal
        // position come out by title ignoring case, then by url. The cursor closes even if
        // readEntry throws.
        try (Cursor cursor = getDatabase().query("bookmark", null, selection, args, null, null,
                "position ASC, title COLLATE NOCASE ASC, url ASC")) {
            while (cursor.moveToNext()) {
                entries.add(readEntry(cursor));
            }
        }
        return entries;
    }

    private List<String> folderNames() {
        List<String> names = new ArrayList<>();
        // distinct makes each name appear once. The comparison is not true for '' or NULL, so
        // top-level rows are left out. Names sort in SQLite's default binary order, which puts
        // uppercase before lowercase.
        try (Cursor cursor = getDatabase().query(true, "bookmark", new String[]{"folder"}, "folder != ''", null, null, null, "folder ASC", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    private boolean add(Bookmark.Entry entry) {
        // Both forms of the address are checked, so adding "a/b/" fails when "a/b" is stored.
        if (!query("url=? OR url=?", new String[]{entry.url, alternateUrl(entry.url)}).isEmpty()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("url", entry.url);
        values.put("title", entry.title);
        values.put("folder", entry.folder.title);
        values.put("position", entry.position);
        // insert returns the new row id, or -1 on failure, so false means either a duplicate or a
        // failed insert.
        return getDatabase().insert("bookmark", null, values) != -1;
    }

    @Override
    public Single<List<Bookmark>> listBookmarksIn(String folder) {
        // The listing is done by a DataCallable built from the folder name and this repository,
        // run on subscription.
        return Single.fromCallable((Callable<List<Bookmark>>) new DataCallable(folder, this));
    }

    @Override
    public Single<Boolean> isBookmark(String url) {
        // True when either the address or its slash-toggled form is stored.
        return Single.fromCallable(() -> !query("url=? OR url=?", new String[]{url, alternateUrl(url)}).isEmpty());
    }

    @Override
    public Single<List<String>> listFolderNames() {
        return Single.fromCallable(this::folderNames);
    }

    @Override
    public Single<List<Bookmark.Folder>> listFolders() {
        // Every name from folderNames is non-empty, so each becomes a Named folder and the top
        // level never appears in this list.
        return Single.fromCallable(() -> {
            List<Bookmark.Folder> folders = new ArrayList<>();
            for (String name : folderNames()) {
                folders.add(folderOf(name));
            }
            return folders;
        });
    }

    /** Moves the folder's bookmarks to the top level. */
    @Override
    public Completable removeFolder(String folder) {
        // Bookmarks in the folder get the empty name, which reads back as the top level. The
        // folder then vanishes, because folders exist only as names on rows.
        return renameFolder(folder, "");
    }

    /** Renames a folder. */
    @Override
    public Completable renameFolder(String folder, String name) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            // A null new name is stored as "", so it also moves the bookmarks to the top level.
            values.put("folder", name == null ? "" : name);
            // Only rows whose folder equals the old name exactly are changed. Renaming to an
            // existing folder's name merges the two, and an unknown old name changes nothing
            // without error.
            getDatabase().update("bookmark", values, "folder=?", new String[]{folder});
        });
    }

    @Override
    public List<Bookmark.Entry> load() {
        return query(null, null);
    }

    @Override
    public Single<List<Bookmark.Entry>> listBookmarks() {
        return Single.fromCallable(() -> query(null, null));
    }

    @Override
    public Single<Boolean> removeBookmark(Bookmark.Entry entry) {
        // The removal is done by a DataCallable built from this repository and the entry, run on
        // subscription.
        return Single.fromCallable((Callable<Boolean>) new DataCallable(this, entry));
    }

    @Override
    public Maybe<Bookmark.Entry> observeBookmark(String url) {
        return Maybe.fromCallable(() -> {
            List<Bookmark.Entry> found = query("url=? OR url=?", new String[]{url, alternateUrl(url)});
            // Only the first match in query order is emitted. Returning null makes the Maybe
            // complete empty when neither form of the address is stored.
            return found.isEmpty() ? null : found.get(0);
        });
    }

    /** Adds the bookmark unless its address is one already; true when it was added. */
    @Override
    public Single<Boolean> addBookmark(Bookmark.Entry entry) {
        return Single.fromCallable(() -> add(entry));
    }

    /** Adds each bookmark whose address is not one already, in one transaction. */
    @Override
    public Completable addBookmarks(List<Bookmark.Entry> entries) {
        return Completable.fromAction(() -> {
            SQLiteDatabase database = getDatabase();
            // All inserts commit together. An exception skips setTransactionSuccessful, so
            // endTransaction rolls back every insert. A duplicate only makes add return false,
            // which does not stop the loop. Entries earlier in the same list count as already
            // stored, because the reads run on the same connection.
            database.beginTransaction();
            try {
                for (Bookmark.Entry entry : entries) {
                    add(entry);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Completable replaceBookmark(Bookmark.Entry oldEntry, Bookmark.Entry newEntry) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put("url", newEntry.url);
            values.put("title", newEntry.title);
            values.put("folder", newEntry.folder.title);
            values.put("position", newEntry.position);
            // Rows are matched by the old url exactly, without its slash-toggled form, and every
            // matching row is rewritten.
            getDatabase().update("bookmark", values, "url=?", new String[]{oldEntry.url});
        });
    }

    @Override
    public Completable clearAll() {
        // The null where clause deletes every row. The table itself stays.
        return Completable.fromAction(() -> getDatabase().delete("bookmark", null, null));
    }

    @Override
    public long getTotalSize() {
        // Counts the rows with a COUNT query, giving 0 for an empty table.
        return DatabaseUtils.queryNumEntries(getDatabase(), "bookmark");
    }
}
