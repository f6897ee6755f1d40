// Stand-in for RxJava 2's Observable under a renamed package: hands on to io.reactivex.Observable.
package reactive;

import io.reactivex.Observable;

public class ItemStream<T> {
    public final Observable<T> observable;

    public ItemStream(Observable<T> observable) {
        this.observable = observable;
    }
}
