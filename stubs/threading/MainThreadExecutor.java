// Stand-in for androidx.arch.core's ArchTaskExecutor: runs work on the main looper.
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike ArchTaskExecutor, this has no swappable delegate and posts straight to the main looper.
 */
public final class MainThreadExecutor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void postToMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}
