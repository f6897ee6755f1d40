// Stand-in for RxJava 2's internal Functions under a renamed class: EMPTY_ACTION hands on to it.
package ya;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class FunctionHelpers {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    private FunctionHelpers() {
    }
}
