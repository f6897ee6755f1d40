// Stand-in for RxJava 2's CompositeDisposable under its obfuscated name (b = add): hands on to a real io.reactivex CompositeDisposable.
package ta;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class b_2 {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }
}
