// Stand-in for kotlin.coroutines.CoroutineContext (called contexts.CoroutineContext here): a context whose only element is its dispatcher.
package contexts;

public interface CoroutineContext {
    /** The element stored under key, or null. */
    Object get(Object key);

    /** This context with the elements of other added; an element of other replaces one under the same key. */
    CoroutineContext plus(CoroutineContext other);
}
