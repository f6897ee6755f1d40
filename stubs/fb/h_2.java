// Stand-in for RxJava 2's Observable.fromCallable under its obfuscated name (n = subscribeOn, k = observeOn, l = subscribe with onNext, onError, onComplete and onSubscribe): an ra.AsyncSingle over a real io.reactivex.Observable.
package fb;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import ra.AsyncSingle;

public final class h_2<T> extends AsyncSingle<T> {
    public h_2(Callable<? extends T> callable) {
        this(Observable.<T>fromCallable(callable));
    }

    private h_2(Observable<T> observable) {
        super(observable);
    }

    public h_2<T> n(Scheduler scheduler) {
        return new h_2<>(observable.subscribeOn(scheduler));
    }

    public h_2<T> k(Scheduler scheduler) {
        return new h_2<>(observable.observeOn(scheduler));
    }

    public Disposable l(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Disposable> onSubscribe) {
        return observable.subscribe(onNext, onError, onComplete, onSubscribe);
    }
}
