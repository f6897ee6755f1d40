// Stand-in for RxJava 2's Maybe.fromCallable under another name: hands on to a real io.reactivex.Maybe.
package db;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import ra.j_2;

public final class CallableMaybe<T> extends j_2<T> {
    public CallableMaybe(Callable<? extends T> callable) {
        super(Maybe.<T>fromCallable(callable));
    }
}
