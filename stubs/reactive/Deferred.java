// Stand-in for RxJava 2's Single under a renamed package: the same as ra.r_2, which hands on to io.reactivex.Single.
package reactive;

import io.reactivex.Single;
import ra.r_2;

public class Deferred<T> extends r_2<T> {
    public Deferred(Single<T> single) {
        super(single);
    }

    public ItemStream<T> concatWith(Deferred<? extends T> other) {
        return new ItemStream<>(single.concatWith(other.single.map(value -> (T) value)).toObservable());
    }
}
