// Stand-in for kotlinx.coroutines.StandaloneCoroutine (called coroutines.StandaloneCoroutine here): the coroutine that launch returns.
package coroutines;

import contexts.CoroutineContext;
import kotlin.Unit;

public class StandaloneCoroutine extends AbstractCoroutine<Unit> {
    public StandaloneCoroutine(CoroutineContext context, boolean active) {
        super(context);
    }
}
