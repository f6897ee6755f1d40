/*
 * Holds the result of a database computation and recomputes it on a background executor whenever
 * the watched tables change. h schedules a computation and registers the instance in tracker.r,
 * and i removes it again. refreshRunnable registers the table observer once, then computes while
 * holding the computing flag. The observer runs invalidationRunnable on the main thread, which
 * sets needsCompute and schedules another refresh. When inTransaction is true, every refresh runs
 * on transactionExecutor instead of queryExecutor.
 */
package app.home;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import threading.MainThreadExecutor;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidatingLiveData<T> extends LiveData<T> {
    public final TrackedDatabase database;
    /**
     * Starts true so that the first refresh computes even though no invalidation has occurred yet.
     */
    public final AtomicBoolean needsCompute = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final boolean inTransaction;
    public final Callable<T> callable;
    public final androidx.appcompat.widget.q_2 tracker;
    public final AtomicBoolean invalidated = new AtomicBoolean(false);
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The observer is added only once for the lifetime of the instance, because
            // invalidated is never reset.
            if (invalidated.compareAndSet(false, true)) {
                TableChangeTracker invalidationTracker = database.invalidationTracker;
                invalidationTracker.addObserver(
                        new TableChangeTracker.WrappedObserver(invalidationTracker, observer));
            }
            boolean computed;
            // If another thread holds computing, this run exits. The holder repeats its outer loop
            // when needsCompute was set again before computing was released, so that request is
            // not lost.
            do {
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        computed = false;
                        // Loops until no new invalidation arrives during the call, so several
                        // invalidations collapse into one published value.
                        while (needsCompute.compareAndSet(true, false)) {
                            try {
                                value = callable.call();
                                computed = true;
                            } catch (Exception ex) {
                                // The flag is already cleared at this point, so a failing
                                // computation is not retried until the next invalidation.
                                throw new RuntimeException(
                                        "Exception while computing database" + " live data.", ex);
                            }
                        }
                        if (computed) {
                            j(value);
                        }
                    } finally {
                        // release compute lock
                        computing.set(false);
                    }
                } else {
                    computed = false;
                }
            } while (computed && needsCompute.get());
        }
    };
    public final Runnable invalidationRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isActive = e();
            // Schedules only when the flag changes from false to true, because an already-set flag
            // means a pending refresh will pick the change up; when e() is false the flag stays
            // set for the refresh that h schedules later.
            if (needsCompute.compareAndSet(false, true)) {
                if (isActive) {
                    (inTransaction
                            ? database.transactionExecutor
                            : database.queryExecutor).execute(refreshRunnable);
                }
            }
        }
    };
    public final TableChangeTracker.Observer observer;

    @SuppressLint("RestrictedApi")
    public InvalidatingLiveData(TrackedDatabase database, androidx.appcompat.widget.q_2 container,
            boolean inTransaction, Callable<T> computeFunction, String[] tableNames) {
        this.database = database;
        this.inTransaction = inTransaction;
        callable = computeFunction;
        tracker = container;
        observer = new TableChangeTracker.Observer(tableNames) {
            @Override
            public void onTablesInvalidated(Set<String> tables) {
                MainThreadExecutor executor = MainThreadExecutor.getInstance();
                Runnable runnable = invalidationRunnable;
                if (executor.isMainThread()) {
                    runnable.run();
                } else {
                    executor.postToMainThread(runnable);
                }
            }
        };
    }

    @Override
    public void h() {
        tracker.r.add(this);
        (inTransaction
                ? database.transactionExecutor
                : database.queryExecutor).execute(refreshRunnable);
    }
    @Override
    public void i() {
        tracker.r.remove(this);
    }
}
