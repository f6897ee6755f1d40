// Stand-in for kotlinx.coroutines.AbstractCoroutine (called coroutines.AbstractCoroutine here): runs its block on its context's dispatcher and keeps the outcome as its state.
package coroutines;

import contexts.ContinuationInterceptor;
import contexts.CoroutineContext;
import functions.SuspendBlock;

public abstract class AbstractCoroutine<T> implements Job, CoroutineScope {
    private static final Incomplete ACTIVE = new Incomplete() {
    };

    private final CoroutineContext context;
    private volatile Object state = ACTIVE;

    protected AbstractCoroutine(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public Object getState() {
        return state;
    }

    /** start 1 dispatches the block at once, 2 (lazy) keeps it, 4 runs it on this thread. */
    public <R> void start(int start, R receiver, SuspendBlock block) {
        Runnable run = () -> {
            try {
                complete(block.invoke(receiver));
            } catch (Throwable e) {
                complete(new CompletedExceptionally(e));
            }
        };
        if (start == 2) {
            return;
        }
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) context.get(ContinuationInterceptor.Key.INSTANCE);
        if (start == 4 || dispatcher == null) {
            run.run();
        } else {
            dispatcher.dispatch(run);
        }
    }

    public void cancelCoroutine(Throwable cause) {
        complete(new CompletedExceptionally(cause));
    }

    private void complete(Object outcome) {
        if (state instanceof Incomplete) {
            state = outcome;
            onCompleted();
        }
    }

    protected void onCompleted() {
    }
}
