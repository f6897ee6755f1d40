// Stand-in for a Google Mobile Ads SDK internal (Play services continuation): on the executor, sets the target to the mapped result of the source.
package async;

import java.util.concurrent.Executor;

import messaging.ReplyMapping;

public final class ContinuationListener {
    private final Executor executor;
    private final ReplyMapping mapping;
    private final SettableOutcome<Object> target;

    public ContinuationListener(Executor executor, ReplyMapping mapping, SettableOutcome<Object> target) {
        this.executor = executor;
        this.mapping = mapping;
        this.target = target;
    }

    public void onComplete(Outcome<?> source) {
        executor.execute(() -> {
            target.setValue(mapping.map(source));
            target.notifyListeners();
        });
    }
}
