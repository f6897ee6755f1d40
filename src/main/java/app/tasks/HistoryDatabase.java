/*
 * Keeps one row per page visit in an SQLite table that is created on first open. Callers add
 * visits stamped with the current time and read rows back as entries through a cursor.
 */
package app.tasks;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The browsing-history database: one "history" row a visit, with its url, title and time. */
public final class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Application application) {
        super(application, "historyManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY, url TEXT, title TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // Opens or creates the database file on first use, which is when onCreate makes the
        // history table.
        return getWritableDatabase();
    }

    /** Stores one visit of a page, now. */
    public void visit(String url, String title) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // Milliseconds since the epoch, from the device clock.
        values.put("time", System.currentTimeMillis());
        getDatabase().insert("history", null, values);
    }

    public HistoryEntry fromCursor(Cursor cursor) {
        // The cursor must sit on a row that has url and title columns; a missing column throws
        // IllegalArgumentException.
        return new HistoryEntry(cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")));
    }
}
