// Stand-in for RxJava 2's Observable.concatWith(Maybe) under another name: hands on to a real io.reactivex.Observable.
package fb;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import ra.AsyncSingle;

public final class ChainedSource<T> extends AsyncSingle<T> {
    public ChainedSource(Observable<T> first, MaybeSource<? extends T> second) {
        super(first.concatWith(second));
    }
}
