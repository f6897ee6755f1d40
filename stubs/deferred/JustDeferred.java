// Stand-in for RxJava 2's SingleJust (Single.just) under a renamed package.
package deferred;

import io.reactivex.Single;
import reactive.Deferred;

public final class JustDeferred<T> extends Deferred<T> {
    public JustDeferred(T value) {
        super(Single.just(value));
    }
}
