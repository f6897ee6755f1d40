/*
 * Checks that SyncedLruCache's get waits for the cache's lock field, using a thread that starts
 * while the test holds that lock.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SyncedLruCacheTest {
    @Test
    public void takesAndPutsBackOnlyUnderItsLock() throws Exception {
        SyncedLruCache<String> pool = new SyncedLruCache<>(2);
        assertTrue(pool.contains("a"));
        Thread taker = new Thread(pool::get);
        synchronized (pool.lock) {
            taker.start();
            // the taker waits for the lock that this thread holds
            while (taker.getState() != Thread.State.BLOCKED) {
                assertTrue(taker.isAlive());
                Thread.sleep(1);
            }
        }
        // Once the join returns, the taker's get has run, and the next get here gives null.
        taker.join();
        assertEquals(null, pool.get());
    }
}
