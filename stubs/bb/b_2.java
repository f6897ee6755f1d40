// Stand-in for RxJava 2's Completable.fromAction under its obfuscated name (g = subscribeOn, d = subscribe): hands on to a real io.reactivex.Completable.
package bb;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class b_2 {
    private final Completable completable;

    public b_2(Action action) {
        this(Completable.fromAction(action));
    }

    private b_2(Completable completable) {
        this.completable = completable;
    }

    public b_2 g(Scheduler scheduler) {
        return new b_2(completable.subscribeOn(scheduler));
    }

    public Disposable d() {
        return completable.subscribe();
    }
}
