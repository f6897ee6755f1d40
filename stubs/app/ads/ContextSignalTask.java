// Stand-in for a Google Mobile Ads SDK internal: the task gathering the signal from its supplier's Context.
package app.ads;

import java.util.concurrent.Callable;

public final class ContextSignalTask implements Callable<ContextSignal> {
    private final ContextSupplier supplier;

    public ContextSignalTask(ContextSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public ContextSignal call() {
        return new ContextSignal(supplier.context);
    }
}
