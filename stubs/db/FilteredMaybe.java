// Stand-in for RxJava 2's MaybeFilter under another name: the source's value passes on only when the predicate holds.
package db;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Predicate;

public class FilteredMaybe<T> extends Maybe<T> {
    public final Maybe<T> source;
    public final Predicate<? super T> predicate;

    public FilteredMaybe(Maybe<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.filter(predicate).subscribe(observer);
    }
}
