// Stand-in for Guava's Futures callback listener as bundled in the Google Mobile Ads SDK: hands a done future's value or failure to its callback.
package app.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.ads.ResultCallback;

public final class CallbackRunnable implements Runnable {
    private final Future<?> future;
    private final ResultCallback callback;

    public CallbackRunnable(Future<?> future, ResultCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
