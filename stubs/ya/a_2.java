// Stand-in for RxJava 2's Functions under its obfuscated name: c = EMPTY_ACTION, d = emptyConsumer().
package ya;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class a_2 {
    public static final Action c = () -> {
    };

    public static final Consumer<Object> d = value -> {
    };
}
