// Stand-in for RxJava 2's Observable under another name: subscribes through a real io.reactivex.Observable.
package ra;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AsyncSingle<T> extends Observable<T> {
    public final Observable<T> observable;

    public AsyncSingle(Observable<T> observable) {
        this.observable = observable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
