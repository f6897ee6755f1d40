// Stand-in for kotlinx.coroutines.ThreadLocalEventLoop (called coroutines.ThreadLocalEventLoop here): one event loop per thread.
package coroutines;

public final class ThreadLocalEventLoop {
    public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();

    private static final ThreadLocal<EventLoop> LOOPS = ThreadLocal.withInitial(() -> {
        EventLoop loop = new EventLoop();
        loop.thread = Thread.currentThread();
        return loop;
    });

    private ThreadLocalEventLoop() {
    }

    public static EventLoop getEventLoop() {
        return LOOPS.get();
    }
}
