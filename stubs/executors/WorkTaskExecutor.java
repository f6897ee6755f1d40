// Stand-in for WorkManager's WorkManagerTaskExecutor (renamed package executors): its main-thread executor posts to the main looper.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class WorkTaskExecutor implements TaskExecutor {
    public final Executor mainThreadExecutor = new Handler(Looper.getMainLooper())::post;
}
