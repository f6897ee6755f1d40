// Stand-in for RxJava 2's ActionDisposable: runs its action once when disposed; hands on to Disposables.fromAction.
package handles;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

public final class ActionHandle implements Disposable {
    private final Disposable disposable;

    public ActionHandle(Action action) {
        disposable = Disposables.fromAction(action);
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
