// Stand-in for kotlinx.coroutines.CoroutineDispatcher (called coroutines.CoroutineDispatcher here): a context element that runs blocks.
package coroutines;

import contexts.ContinuationInterceptor;
import contexts.CoroutineContext;

public abstract class CoroutineDispatcher implements ContinuationInterceptor {
    public abstract void dispatch(Runnable block);

    @Override
    public Object get(Object key) {
        return key == ContinuationInterceptor.Key.INSTANCE ? this : null;
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return other.get(ContinuationInterceptor.Key.INSTANCE) != null ? other : this;
    }
}
