// Stand-in for RxJava 2's Completable.fromAction under its obfuscated name (g = subscribeOn, d = subscribe): the same as tasks.BackgroundTask.
package bb;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import tasks.BackgroundTask;

public final class b_2 {
    private final BackgroundTask task;

    public b_2(Action action) {
        task = new BackgroundTask(action);
    }

    public b_2 g(Scheduler scheduler) {
        task.runOn(scheduler);
        return this;
    }

    public Disposable d() {
        return task.start();
    }
}
