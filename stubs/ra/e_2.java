// Stand-in for RxJava 2's Flowable under its obfuscated name: subscribes through a real io.reactivex.Flowable.
package ra;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

public class e_2<T> extends Flowable<T> {
    public final Flowable<T> flowable;

    public e_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        flowable.subscribe(subscriber);
    }
}
