// Stand-in for RxJava 2's Completable.fromAction(...).subscribeOn(...).subscribe() under a renamed package.
package tasks;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class BackgroundTask {
    private Completable completable;

    public BackgroundTask(Action action) {
        completable = Completable.fromAction(action);
    }

    public BackgroundTask runOn(Scheduler scheduler) {
        completable = completable.subscribeOn(scheduler);
        return this;
    }

    public Disposable start() {
        return completable.subscribe();
    }
}
