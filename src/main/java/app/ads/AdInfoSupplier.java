package app.ads;

/**
 * Each get() submits the same shared task to the executor and returns its pending result.
 */
public final class AdInfoSupplier implements SignalSource<AdInfoSignal> {
  public final ListeningExecutor signalsSource;

  public AdInfoSupplier(ListeningExecutor signalsSource) {
    this.signalsSource = signalsSource;
  }

  @Override
  public final AsyncResult<AdInfoSignal> get() {
    return this.signalsSource.submit(AdInfoSignalTasks.INSTANCE);
  }
}
