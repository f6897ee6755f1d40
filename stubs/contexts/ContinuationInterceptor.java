// Stand-in for kotlin.coroutines.ContinuationInterceptor (called contexts.ContinuationInterceptor here): the key a dispatcher is stored under.
package contexts;

public interface ContinuationInterceptor extends CoroutineContext {
    final class Key {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
