// Stand-in for Firebase components' DeferredHandler (not on Maven Central): told when a deferred source gets its value source.
package callbacks;

import sources.ValueSource;

public interface SourceCallback {
    void handle(ValueSource source);
}
