// Stand-in for RxJava 2's Maybe under its obfuscated name: subscribes through a real io.reactivex.Maybe.
package ra;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public class j_2<T> extends Maybe<T> {
    public final Maybe<T> maybe;

    public j_2(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
