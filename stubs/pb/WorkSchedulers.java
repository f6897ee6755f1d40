// Stand-in for RxJava 2's Schedulers.io() under a renamed class: hands on to it.
package pb;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class WorkSchedulers {
    public static final Scheduler io = Schedulers.io();

    private WorkSchedulers() {
    }
}
