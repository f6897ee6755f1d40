// Stand-in for Guava's ListenableFuture as the ads library renamed it: a result that runs callbacks when done.
package common;

import java.util.concurrent.Executor;

public interface ListenableResult<V> {
    void addCallback(Runnable callback, Executor executor);
}
