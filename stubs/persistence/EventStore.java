// Stand-in for Google DataTransport's SQLiteEventStore (not on Maven Central): events kept per transport context in SQLite.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import delivery.DeliveryContext;
import encoding.PayloadFormat;

public class EventStore extends SQLiteOpenHelper {
    public static final PayloadFormat DEFAULT_FORMAT = new PayloadFormat("proto");
    /** Events older than this are dropped by cleanUp. */
    public static final long MAX_EVENT_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    /** Work done with the database or one of its cursors. */
    public interface DatabaseFunction {
        Object apply(Object value);
    }

    /** One metadata row of an event. */
    public static final class MetadataEntry {
        public final String name;
        public final String value;

        public MetadataEntry(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataEntry && name.equals(((MetadataEntry) o).name) && value.equals(((MetadataEntry) o).value);
        }

        @Override
        public int hashCode() {
            return name.hashCode() * 31 + value.hashCode();
        }
    }

    public EventStore(Context context) {
        super(context, "com.google.android.datatransport.events", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Foreign keys are never turned on here, and SQLite leaves them off by default, so these
        // ON DELETE CASCADE clauses do not remove metadata rows when cleanUp deletes events;
        // DataTransport turns them on when it configures its database.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
    }

    /**
     * The schema stays at version 1 and onUpgrade does nothing, unlike DataTransport's schema
     * manager, which migrates through several versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The row id of the context, or null when no event was ever stored for it. */
    public Long findContextId(SQLiteDatabase database, DeliveryContext context) {
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.DEFAULT);
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"},
                extras == null ? "backend_name = ? AND priority = ? AND extras IS NULL" : "backend_name = ? AND priority = ? AND extras = ?",
                extras == null ? new String[]{context.backendName, String.valueOf(context.priority)}
                        : new String[]{context.backendName, String.valueOf(context.priority), extras},
                null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Deletes the events older than MAX_EVENT_AGE_MS and gives how many went. */
    public int cleanUp() {
        long oldest = System.currentTimeMillis() - MAX_EVENT_AGE_MS;
        return getDatabase().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)});
    }

    /** The contexts that still have events waiting. */
    public Iterable<DeliveryContext> loadContexts() {
        List<DeliveryContext> contexts = new ArrayList<>();
        Cursor cursor = getDatabase().rawQuery("SELECT DISTINCT c.backend_name, c.priority, c.extras FROM transport_contexts c JOIN events e ON e.context_id = c._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(2);
                contexts.add(new DeliveryContext(cursor.getString(0), extras == null ? null : Base64.decode(extras, Base64.DEFAULT), cursor.getInt(1)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }
}
