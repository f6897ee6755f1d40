/*
 * Pairs the HTTP connection pool with an io scheduler and a main scheduler, all final and set at
 * construction; it has no methods.
 */
package app.usecase;

import app.pool.HttpConnectionPool;
import io.reactivex.Scheduler;

public final class RetryPolicy {
    public final HttpConnectionPool connectionPool;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    public RetryPolicy(HttpConnectionPool connectionPool, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.connectionPool = connectionPool;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
