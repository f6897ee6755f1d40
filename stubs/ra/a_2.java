// Stand-in for RxJava 2's Completable under its obfuscated name: subscribes through a real io.reactivex.Completable.
package ra;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public class a_2 extends Completable {
    public final Completable completable;

    public a_2(Completable completable) {
        this.completable = completable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
