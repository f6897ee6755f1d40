// Stand-in for RxJava 2's Observable under a renamed package: the same as ra.AsyncSingle.
package reactive;

import io.reactivex.Observable;
import ra.AsyncSingle;

public class ItemStream<T> extends AsyncSingle<T> {
    public ItemStream(Observable<T> observable) {
        super(observable);
    }
}
