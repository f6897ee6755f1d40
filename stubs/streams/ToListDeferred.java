// Stand-in for RxJava 2's ObservableToListSingle (Observable.toList) under a renamed package.
package streams;

import java.util.List;

import reactive.Deferred;
import reactive.ItemStream;

public final class ToListDeferred<T> extends Deferred<List<T>> {
    public ToListDeferred(ItemStream<T> source) {
        super(source.observable.toList());
    }
}
