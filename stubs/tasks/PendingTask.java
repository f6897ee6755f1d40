// Stand-in for Play Core's Task (renamed package tasks): a task that has already succeeded with its result.
package tasks;

import java.util.concurrent.Executor;

public final class PendingTask {
  private final Object result;

  public PendingTask(Object result) {
    this.result = result;
  }

  /** Runs listener with the result on executor. */
  public PendingTask addSuccessListener(Executor executor, SuccessListener listener) {
    executor.execute(() -> listener.onSuccess(result));
    return this;
  }
}
