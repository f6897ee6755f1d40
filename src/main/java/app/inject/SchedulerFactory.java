/*
 * Makes the three RxJava schedulers (ids 0 to 2) through newExecutor() and, for any other id, a
 * yc.e_2 value built from a one-day figure. No result is kept, so each get() for id 0 or 1 starts
 * a new single-thread executor.
 */
package app.inject;

import dagger.internal.Provider;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerFactory implements Provider {
  public final AppModule module;

  public final int id;

  public SchedulerFactory(AppModule module, int id) {
    this.id = id;
    switch (id) {
      case 0:
        this.module = module;
        break;
      case 1:
        this.module = module;
        break;
      case 2:
        this.module = module;
        break;
      default:
        this.module = module;
        break;
    }
  }

  /**
   * Any id other than 0 and 1 returns sa.a_2.a(), and get() never calls this method for id 3 or
   * above.
   */
  public Scheduler newExecutor() {
    switch (id) {
      case 0:
        Scheduler ioExecutor = Schedulers.from(Executors.newSingleThreadExecutor());
        return ioExecutor;
      case 1:
        Scheduler background = Schedulers.from(Executors.newSingleThreadExecutor());
        return background;
      default:
        Scheduler ui = sa.a_2.a();
        return ui;
    }
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: return newExecutor();
      case 1: return newExecutor();
      case 2: return newExecutor();
      default: {
        TimeUnit unit = TimeUnit.DAYS;
        long oneDay = unit.toSeconds(1); // 24h
        // Clamp to the int range
        int maxAgeSeconds = oneDay <= Integer.MAX_VALUE ? (int) oneDay : Integer.MAX_VALUE;
        // 86400 goes in as the eighth argument; every other argument is a fixed literal.
        return new yc.e_2(
                false,
                false,
                -1,
                -1,
                false,
                false,
                false,
                maxAgeSeconds,
                -1,
                false,
                false,
                false,
                null,
                null);
      }
    }
  }

}
