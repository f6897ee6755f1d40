// Stand-in for the Google Mobile Ads debug-logging update future: already done, it runs callbacks at once.
package ads;

import common.ListenableResult;

import java.util.concurrent.Executor;

public class UpdateFuture implements ListenableResult<Void> {
    @Override
    public void addCallback(Runnable callback, Executor executor) {
        executor.execute(callback);
    }
}
