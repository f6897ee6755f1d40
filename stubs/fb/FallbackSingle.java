// Stand-in for RxJava 2's Observable.switchIfEmpty under another name: hands on to a real io.reactivex.Observable.
package fb;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import ra.AsyncSingle;

public final class FallbackSingle<T> extends AsyncSingle<T> {
    public FallbackSingle(Observable<T> source, ObservableSource<? extends T> other) {
        super(source.switchIfEmpty(other));
    }
}
