// Stand-in for a Google Mobile Ads SDK internal: the executor that flushes batched events.
package app.ads;

import java.util.concurrent.Executor;

public final class BatchExecutor {
    public final Executor executor;

    public BatchExecutor(Executor executor) {
        this.executor = executor;
    }
}
