package app.volley;

import android.os.Process;

import app.cache.CacheInitializer;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

/** Provides a thread for performing cache triage on a queue of requests. */
public class CacheDispatcher extends Thread {

    /**
     * Copied from VolleyLog.DEBUG when this class loads, so later changes to that field are not
     * seen here.
     */
    public static final boolean DEBUG = VolleyLog.DEBUG;

    /** The queue of requests coming in for triage. */
    public final BlockingQueue<Request<?>> cacheQueue;

    /** The queue of requests going out to the network. */
    public final BlockingQueue<Request<?>> networkQueue;

    /** The cache to read from. */
    public final Cache cache;

    /** Posts the responses of cache hits. */
    public final ResponseDelivery delivery;

    /** Used for telling us to die. */
    public volatile boolean quit = false;

    /**
     * Creates a new cache triage dispatcher thread. You must call {@link #start()} in order to begin processing.
     *
     * @param cacheQueue Queue of incoming requests for triage
     * @param networkQueue Queue to post requests that require network to
     * @param cache Cache interface to use for resolution
     * @param delivery Delivery interface for responses read from the cache
     */
    public CacheDispatcher(
        BlockingQueue<Request<?>> cacheQueue,
        BlockingQueue<Request<?>> networkQueue,
        Cache cache,
        ResponseDelivery delivery
    ) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        new HashMap<>();
    }

    public final void takeAndProcess() throws InterruptedException {
        // Blocks until a request arrives. An InterruptedException goes up to run(), which decides
        // whether to quit.
        final Request<?> request = this.cacheQueue.take();
        request.addMarker("cache-queue-take");
        Cache.Entry entry = this.cache.get(request.url);
        // A missing or expired entry must be fetched again, so the request goes on to the network.
        if (entry == null || entry.isExpired()) {
            request.addMarker(entry == null ? "cache-miss" : "cache-hit-expired");
            this.networkQueue.put(request);
            return;
        }
        request.addMarker("cache-hit");
        this.delivery.postResponse(request, request.parseNetworkResponse(entry.data));
    }

    @Override
    public void run() {
        if (DEBUG) VolleyLog.verbose("start new dispatcher");
        // Background priority keeps cache triage from competing with foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // Make a blocking call to initialize the cache.
        ((CacheInitializer) this.cache).initialize();

        // Loops until an interrupt arrives while quit is set. Any other interrupt is logged and
        // the loop continues.
        while (true) {
            try {
                this.takeAndProcess();
            } catch (InterruptedException e) {
                // We may have been interrupted because it was time to quit.
                if (this.quit) {
                    // Restore the interrupt flag that take() cleared, so code after run() can
                    // still see it.
                    Thread.currentThread().interrupt();
                    return;
                }
                VolleyLog.error("Ignoring spurious interrupt of CacheDispatcher thread; use quit() to terminate it");
            }
        }
    }
}
