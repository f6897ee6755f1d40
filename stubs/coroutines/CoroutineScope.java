// Stand-in for kotlinx.coroutines.CoroutineScope (called coroutines.CoroutineScope here).
package coroutines;

import contexts.CoroutineContext;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
