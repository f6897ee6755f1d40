// Stand-in for Guava's ListenableFutureTask as bundled in the Google Mobile Ads SDK: a task that runs its listeners once it is done.
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class AdFuture<V> extends FutureTask<V> implements AsyncResult<V> {
    private final List<Runnable> listeners = new ArrayList<>();

    public AdFuture(Callable<V> callable) {
        super(callable);
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> ready;
        synchronized (listeners) {
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }
}
