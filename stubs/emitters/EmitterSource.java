// Stand-in for RxJava 2's FlowableCreate: its Sink is the emitter, cancelled once its serial disposable is disposed.
package emitters;

import flow.EventEmitter;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class EmitterSource {
    public abstract static class Sink<T> implements EventEmitter<T> {
        public final SequentialDisposable serial = new SequentialDisposable();

        public boolean isCancelled() {
            return serial.isDisposed();
        }
    }
}
