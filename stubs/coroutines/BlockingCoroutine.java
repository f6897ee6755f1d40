// Stand-in for kotlinx.coroutines.BlockingCoroutine (called coroutines.BlockingCoroutine here): the coroutine of runBlocking, which wakes its waiting thread when done.
package coroutines;

import contexts.CoroutineContext;

import java.util.concurrent.locks.LockSupport;

public class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    public final EventLoop eventLoop;
    private final Thread blockedThread;

    public BlockingCoroutine(CoroutineContext context, Thread blockedThread, EventLoop eventLoop) {
        super(context);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    protected void onCompleted() {
        LockSupport.unpark(blockedThread);
    }
}
