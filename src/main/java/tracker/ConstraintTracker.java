/*
 * Holds the latest value of a tracked condition and tells registered listeners when it changes;
 * subclasses supply startTracking, stopTracking and getState. lock guards both state and the
 * listener set. Notifications are posted to the main-thread executor, which requires taskExecutor
 * to be a WorkTaskExecutor.
 */
package tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import constraints.ConstraintListener;
import executors.TaskExecutor;
import executors.WorkTaskExecutor;
import logging.Logger;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.createTag("ConstraintTracker");
    public final Context context;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public T state;
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<ConstraintListener<T>>();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public abstract T getState();

    public void removeListener(final ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops once the last listener is gone.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T newState) {
        synchronized (lock) {
            // A value equal to the current one, by identity or equals, returns early, and so does
            // null replacing null; listeners hear only changes.
            if (state == newState || state != null && state.equals(newState))
                return;
            state = newState;

            // Listeners are copied under the lock, so later add or remove calls do not affect this
            // round. The posted task reads the state field when it runs, so it delivers whatever
            // value is current at that moment.
            final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
            ((WorkTaskExecutor) taskExecutor).mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : listenersCopy) {
                        listener.onConstraintChanged(state);
                    }
                }
            });
        }
    }
}
