// Stand-in for RxJava 2's Maybe under another name: runOn = subscribeOn, deliverOn = observeOn, of = fromCallable.
package ra;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Scheduler;

public class AsyncMaybe<T> extends Maybe<T> {
    public final Maybe<T> maybe;

    public AsyncMaybe(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    public static <T> AsyncMaybe<T> of(Callable<? extends T> callable) {
        return new AsyncMaybe<>(Maybe.fromCallable(callable));
    }

    public AsyncMaybe<T> runOn(Scheduler scheduler) {
        return new AsyncMaybe<>(maybe.subscribeOn(scheduler));
    }

    public AsyncMaybe<T> deliverOn(Scheduler scheduler) {
        return new AsyncMaybe<>(maybe.observeOn(scheduler));
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
