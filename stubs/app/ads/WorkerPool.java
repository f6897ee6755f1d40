// Stand-in for a Google Mobile Ads SDK internal: a fixed pool of worker threads.
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {
    public final ExecutorService threads;

    public WorkerPool(int size) {
        threads = Executors.newFixedThreadPool(size);
    }
}
