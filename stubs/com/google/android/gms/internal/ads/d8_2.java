// Stand-in for Guava's combined future as bundled in the Google Mobile Ads SDK: runs the callable on the executor once every input future is done.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.ads.ListenableTask;

public final class d8_2<C> extends FutureTask<C> implements ListenableTask<C> {
    public d8_2(r6_2 inputs, boolean allMustSucceed, Executor executor, Callable<C> callable) {
        super(callable);
        executor.execute(() -> {
            for (Future<?> future : inputs.futures) {
                try {
                    future.get();
                } catch (ExecutionException e) {
                    if (allMustSucceed) {
                        setException(e.getCause());
                        return;
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    setException(e);
                    return;
                }
            }
            run();
        });
    }
}
