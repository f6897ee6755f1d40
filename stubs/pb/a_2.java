// Stand-in for RxJava 2's Schedulers under a short name: a = from(Executor), b = io().
package pb;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import ra.q_2;

public final class a_2 {
    public static final q_2 b = new q_2(Schedulers.io());

    public static q_2 a(Executor executor) {
        return new q_2(Schedulers.from(executor));
    }
}
