// Stand-in for a Firebase Measurement piece: the database of queued bundles.
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class MeasurementStore {
    public final SQLiteDatabase database;
    public final Object service;

    public MeasurementStore(SQLiteDatabase database, Object service) {
        this.database = database;
        this.service = service;
    }

    /** Measurement work runs on one worker thread; there is no other here to check against. */
    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Failed bundles stay queued for the next upload. */
    public void markFailed(List<Long> rowIds) {
    }
}
