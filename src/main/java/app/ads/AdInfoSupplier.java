/*
 * Supplies the ad-info signal asynchronously: each get call submits the shared AdInfoSignalTasks
 * instance to the executor and returns its pending result.
 */
package app.ads;

public final class AdInfoSupplier implements SignalSource<AdInfoSignal> {
  public final ListeningExecutor executor;

  public AdInfoSupplier(ListeningExecutor executor) {
    this.executor = executor;
  }

  @Override
  public final AsyncResult<AdInfoSignal> get() {
    return this.executor.submit(AdInfoSignalTasks.INSTANCE);
  }
}
