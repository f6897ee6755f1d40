// Stand-in for Room's RoomDatabase: its table-change tracker and the executors that queries and transactions run on.
package app.home;

import java.util.concurrent.Executor;

public class TrackedDatabase {
    public final TableChangeTracker invalidationTracker = new TableChangeTracker();
    public Executor queryExecutor;
    public Executor transactionExecutor;
}
