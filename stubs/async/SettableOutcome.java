// Stand-in for a Google Mobile Ads SDK internal (Play services TaskCompletionSource task): a task whose result is set once and that then runs its listeners.
package async;

import java.util.ArrayList;
import java.util.List;

public class SettableOutcome<T> implements Outcome<T> {
    public final List<ContinuationListener> listeners = new ArrayList<>();
    private boolean done;
    private boolean succeeded;
    private T value;

    public synchronized void setValue(T value) {
        this.value = value;
        succeeded = true;
        done = true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean succeeded() {
        return succeeded;
    }

    @Override
    public synchronized T value() {
        return value;
    }

    /** Runs the listeners once the result is set. */
    public void notifyListeners() {
        List<ContinuationListener> ready;
        synchronized (this) {
            if (!done) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ContinuationListener listener : ready) {
            listener.onComplete(this);
        }
    }
}
