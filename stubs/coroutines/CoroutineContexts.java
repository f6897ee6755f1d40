// Stand-in for kotlinx.coroutines.CoroutineContextKt (called coroutines.CoroutineContexts here): a scope's context plus the given one, with the default dispatcher when it has none.
package coroutines;

import contexts.ContinuationInterceptor;
import contexts.CoroutineContext;

public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext combined = scope.getCoroutineContext().plus(context);
        return combined.get(ContinuationInterceptor.Key.INSTANCE) == null ? combined.plus(Dispatchers.DEFAULT) : combined;
    }
}
