/*
 * Builds a new object on each get(), chosen by id: the three defaults for ids 0 to 2 and, for any
 * other id, a scheduler backed by its own new thread pool.
 */
package app.inject;

import dagger.internal.Provider;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.defaults.DefaultDeviceInfo;
import app.defaults.DefaultHeaderInterceptor;
import app.defaults.DefaultNetworkMonitor;
import io.reactivex.schedulers.Schedulers;

public final class ExecutorFactory implements Provider {
  public final AppModule module;

  public final int id;

  public ExecutorFactory(AppModule module, int id) {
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

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new DefaultDeviceInfo();
      case 1:
        return new DefaultHeaderInterceptor();
      case 2:
        return new DefaultNetworkMonitor();
      default:
        // Core size 0 lets every thread time out after 60 idle seconds. Tasks wait in an unbounded
        // LinkedBlockingDeque, and Schedulers.from wraps the executor as an RxJava Scheduler.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 60, TimeUnit.SECONDS, new LinkedBlockingDeque());
        return Schedulers.from(executor);
    }
  }
}
