// Stand-in for kotlinx.coroutines.Dispatchers (called coroutines.Dispatchers here): DEFAULT runs blocks on a pool of background threads.
package coroutines;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Dispatchers {
    public static final CoroutineDispatcher DEFAULT = new CoroutineDispatcher() {
        private final ExecutorService pool = Executors.newCachedThreadPool(block -> {
            Thread thread = new Thread(block, "DefaultDispatcher");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public void dispatch(Runnable block) {
            pool.execute(block);
        }
    };

    private Dispatchers() {
    }
}
