/*
 * Supplies the context signal asynchronously: every get call submits a new ContextSignalTask built
 * from this supplier, which holds the Android Context alongside the executor.
 */
package app.ads;

import android.content.Context;

public final class ContextSupplier implements SignalSource<ContextSignal> {
  public final ListeningExecutor executor;
  public final Context context;

  public ContextSupplier(ListeningExecutor executor, Context context) {
    this.executor = executor;
    this.context = context;
  }

  @Override
  public final AsyncResult<ContextSignal> get() {
    return this.executor.submit(new ContextSignalTask(this));
  }
}
