// Stand-in for RxJava 2's Single under a renamed package: hands on to io.reactivex.Single.
package reactive;

import io.reactivex.Single;

public class Deferred<T> {
    public final Single<T> single;

    public Deferred(Single<T> single) {
        this.single = single;
    }

    public ItemStream<T> concatWith(Deferred<? extends T> other) {
        return new ItemStream<>(single.concatWith(other.single.map(value -> (T) value)).toObservable());
    }
}
