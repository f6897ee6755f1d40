// Stand-in for Guava's ListeningExecutorService as bundled in the Google Mobile Ads SDK: runs tasks, handing back their futures.
package app.ads;

import java.util.concurrent.Callable;

public interface ListeningExecutor {
    <T> AsyncResult<T> submit(Callable<T> task);
}
