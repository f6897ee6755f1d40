// Stand-in for RxJava 2's Single.fromCallable under a short name.
package gb;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class c_2<T> extends ra.r_2<T> {
    public c_2(Callable<? extends T> callable, int unused) {
        super(Single.fromCallable(callable));
    }
}
