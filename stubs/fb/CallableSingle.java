// Stand-in for RxJava 2's Observable.fromCallable under another name: hands on to a real io.reactivex.Observable.
package fb;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import ra.AsyncSingle;

public final class CallableSingle<T> extends AsyncSingle<T> {
    public CallableSingle(Callable<? extends T> callable) {
        super(Observable.<T>fromCallable(callable));
    }
}
