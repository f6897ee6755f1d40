package app.usecase;

import app.pool.HttpConnectionPool;
import ra.q_2;

public final class RetryPolicy {
    public final HttpConnectionPool connectionPool;
    public final q_2 ioScheduler;
    public final q_2 mainScheduler;

    public RetryPolicy(HttpConnectionPool connectionPool, q_2 ioScheduler, q_2 mainScheduler) {
        this.connectionPool = connectionPool;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
