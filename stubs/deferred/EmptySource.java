// Stand-in for Firebase components' empty provider (not on Maven Central): a source whose value is null, held until the real one is provided.
package deferred;

import sources.ValueSource;

public final class EmptySource implements ValueSource {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
    }

    @Override
    public Object get() {
        return null;
    }
}
