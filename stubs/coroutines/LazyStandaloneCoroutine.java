// Stand-in for kotlinx.coroutines.LazyStandaloneCoroutine (called coroutines.LazyStandaloneCoroutine here): a launched coroutine that keeps its block instead of running it.
package coroutines;

import contexts.CoroutineContext;
import functions.SuspendBlock;

public class LazyStandaloneCoroutine extends StandaloneCoroutine {
    private final SuspendBlock block;

    public LazyStandaloneCoroutine(CoroutineContext context, SuspendBlock block) {
        super(context, false);
        this.block = block;
    }
}
