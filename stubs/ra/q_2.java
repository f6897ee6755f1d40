// Stand-in for RxJava 2's Scheduler under a short name: hands its workers on to a real io.reactivex.Scheduler.
package ra;

import io.reactivex.Scheduler;

public class q_2 extends Scheduler {
    public final Scheduler scheduler;

    public q_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
