// Stand-in for RxJava 2's SingleMap (Single.map) under a renamed package.
package deferred;

import io.reactivex.functions.Function;
import reactive.Deferred;

public final class MappedDeferred<T, R> extends Deferred<R> {
    public MappedDeferred(Deferred<T> source, Function<? super T, ? extends R> mapper) {
        super(source.single.map(mapper));
    }
}
