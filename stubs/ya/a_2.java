// Stand-in for RxJava 2's Functions under its obfuscated name: c = EMPTY_ACTION, d = emptyConsumer(), e = ON_ERROR_MISSING.
package ya;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

import wa.d_2;

public final class a_2 {
    public static final Action c = () -> {
    };

    public static final d_2<Object> d = value -> {
    };

    public static final d_2<Throwable> e = error -> RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
}
