// Stand-in for Play services' Task: a result or failure set once; continuations run on their executor once it is set.
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Deferred {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    public static Deferred failed(Exception failure) {
        Deferred task = new Deferred();
        task.complete(null, failure);
        return task;
    }

    public void complete(Object result, Exception failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.failure = failure;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable step : ready) {
            step.run();
        }
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            // Wraps the failure in a plain RuntimeException, where Play services throws
            // RuntimeExecutionException.
            throw new RuntimeException(failure);
        }
        return result;
    }

    public Deferred continueWith(Executor executor, DeferredContinuation continuation) {
        Deferred next = new Deferred();
        Runnable step = () -> executor.execute(() -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        synchronized (this) {
            if (!complete) {
                waiting.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }
}
