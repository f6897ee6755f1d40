package app.ads;

import android.content.Context;

public final class ContextSupplier implements SignalSource<ContextSignal> {
  public final ListeningExecutor source;
  public final Context context;

  public ContextSupplier(ListeningExecutor source, Context context) {
    this.source = source;
    this.context = context;
  }

  @Override
  public final AsyncResult<ContextSignal> get() {
    return this.source.submit(new ContextSignalTask(this));
  }
}
