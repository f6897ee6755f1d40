// Stand-in for kotlinx.coroutines.EventLoop (called coroutines.EventLoop here): a queue of blocks that its own thread runs one by one.
package coroutines;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventLoop extends CoroutineDispatcher {
    public static int useCountMode;

    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private long useCount;
    volatile Thread thread;

    @Override
    public void dispatch(Runnable block) {
        queue.add(block);
        Thread waiting = thread;
        if (waiting != null) {
            java.util.concurrent.locks.LockSupport.unpark(waiting);
        }
    }

    /** Runs the next queued block; returns 0 while more are queued, else how long to park. */
    public long processNextEvent() {
        Runnable block = queue.poll();
        if (block != null) {
            block.run();
        }
        return queue.isEmpty() ? Long.MAX_VALUE : 0;
    }

    public void incrementUseCount(boolean unconfined) {
        useCount += unconfined ? 1L << 32 : 1;
    }

    public void decrementUseCount(boolean unconfined) {
        useCount -= unconfined ? 1L << 32 : 1;
    }
}
