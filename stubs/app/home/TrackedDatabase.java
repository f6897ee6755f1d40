// Stand-in for Room's RoomDatabase: a SQLite database whose writes tell its table-change tracker, and the executors that queries and transactions run on.
package app.home;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;

public class TrackedDatabase {
    public final SQLiteDatabase database;
    public final TableChangeTracker invalidationTracker;
    public Executor queryExecutor;
    public Executor transactionExecutor;

    public TrackedDatabase(SQLiteDatabase database, Executor queryExecutor, Executor transactionExecutor) {
        this.database = database;
        this.invalidationTracker = new TableChangeTracker(database);
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
    }

    /** Runs a write, then tells the observers of each table it changed. */
    public void execute(String sql, Object... bindArgs) {
        database.execSQL(sql, bindArgs);
        invalidationTracker.refreshVersions();
    }
}
