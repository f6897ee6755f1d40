/*
 * Turns table invalidations into a stream of CHANGE signals for one subscriber. subscribe
 * registers an observer for keys on the invalidation tracker, ties its removal to the emitter's
 * disposal, and emits one CHANGE right away so the subscriber gets a signal before any table
 * changes.
 */
package app.home;

import emitters.EmitterSource;
import flow.EventEmitter;
import flow.SubscribeHandler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import java.util.Set;

public class SubscriptionEmitter implements SubscribeHandler<Object> {
    public final String[] keys;
    public final TrackedDatabase database;
    public SubscriptionEmitter(String[] keys, TrackedDatabase database) {
        this.keys = keys;
        this.database = database;
    }

    @Override
    public void subscribe(EventEmitter<Object> emitter) {
        TableChangeTracker.Observer observer = new TableChangeTracker.Observer(keys) {
            @Override
            public void onTablesInvalidated(Set<String> tables) {
                if (!((EmitterSource.Sink) emitter).isCancelled()) {
                    emitter.emit(Signals.CHANGE);
                }
            }
        };
        // The emitter must be an EmitterSource.Sink, or the casts throw. Registration is skipped
        // if the subscriber has already cancelled, so no observer is left registered without a way
        // to remove it.
        EmitterSource.Sink sink = (EmitterSource.Sink) emitter;
        if (!sink.isCancelled()) {
            database.invalidationTracker.addObserver(observer);
            Action cleanup = new Action() {

                @Override
                public void run() {
                    SubscriptionEmitter.this.database.invalidationTracker.removeObserver(observer);
                }
            };
            Disposable handle = Disposables.fromAction(cleanup);
            sink.serial.replace(handle);
        }
        if (!sink.isCancelled()) {
            sink.emit(Signals.CHANGE);
        }
    }
}
