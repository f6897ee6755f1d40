// Stand-in for Play Core's TaskExecutors (renamed package tasks): DEFAULT runs on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskDispatchers {
  public static final Executor DEFAULT = new Handler(Looper.getMainLooper())::post;
}
