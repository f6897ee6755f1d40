// Stand-in for RxJava 2's Observable.just under another name: hands on to a real io.reactivex.Observable.
package fb;

import io.reactivex.Observable;
import ra.AsyncSingle;

public final class JustSingle<T> extends AsyncSingle<T> {
    public JustSingle(T item) {
        super(Observable.just(item));
    }
}
