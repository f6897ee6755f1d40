// Stand-in for RxJava 2's ConsumerSingleObserver under its obfuscated name: hands on to a real io.reactivex one.
package ab;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import ta.c_2;
import wa.d_2;

public final class e_2<T> implements SingleObserver<T>, c_2 {
    public final ConsumerSingleObserver<T> observer;

    public e_2(d_2<? super T> onSuccess, d_2<? super Throwable> onError) {
        observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void g() {
        observer.dispose();
    }
}
