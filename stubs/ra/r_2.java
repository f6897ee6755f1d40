// Stand-in for RxJava 2's Single under a short name: subscribes through a real io.reactivex.Single.
package ra;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class r_2<T> extends Single<T> {
    public final Single<T> single;

    public r_2(Single<T> single) {
        this.single = single;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }

    public final void e(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
