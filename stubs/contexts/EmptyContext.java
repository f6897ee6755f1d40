// Stand-in for kotlin.coroutines.EmptyCoroutineContext (called contexts.EmptyContext here): the context with no elements.
package contexts;

public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return other;
    }
}
